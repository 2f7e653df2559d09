/*
 * Lists the causes for which an offer can be cancelled, each tied to a string resource.
 * values(context) fills every constant's label in the current context's language. get reuses
 * values(context), so resolving a cause also refreshes all labels.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

import android.content.Context
import fr.evvivex.pvo2mobility.R
import java.util.Arrays

/**
 * Enumeration of offer cancellation causes.
 * This enumeration also provide basic feature as get a human readable label.
 */
enum class OfferCancellationCause(
    private val resource: Int
) {

    REJECTION(R.string.common_rejection),
    ABORT(R.string.common_abort),
    EXPIRATION(R.string.common_expiration),
    MODIFICATION(R.string.common_modification),
    CUSTOMER_REJECTION(R.string.common_customer_rejection),
    FINANCIAL_REJECTION(R.string.common_financial_rejection);

    /**
     * Held on the shared constant, so it stays null until some caller passes a Context through
     * values or get.
     */
    var label: String? = null
        private set

    override fun toString(): String {
        return label ?: name
    }

    companion object {
        /**
         * A null or unmatched value yields null. For example, "ABORT" returns ABORT with its label
         * already loaded.
         */
        fun get(value: String?, context: Context): OfferCancellationCause? {
            return values(context)
                .stream()
                .filter { v: OfferCancellationCause -> v.name == value }
                .findFirst()
                .orElse(null)
        }

        fun values(context: Context): List<OfferCancellationCause> {
            // values() returns a fresh array each call. Arrays.asList wraps that array in a
            // fixed-size list, while the labels written through it land on the shared constants.
            val values = Arrays.asList(*values())
            values.stream()
                .forEach { v: OfferCancellationCause -> v.label = context.getString(v.resource) }
            return values
        }
    }
}

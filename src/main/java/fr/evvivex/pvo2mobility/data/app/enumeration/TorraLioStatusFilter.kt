/*
 * Lists the status filters offered for ads. The prefixes group the filters into ongoing and
 * cancelled states, and each filter carries a string resource. The only companion method is
 * values(context). It sets every label from resources and returns all nine filters in declaration
 * order, so toString shows translated text only after it has been called.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

import android.content.Context
import fr.evvivex.pvo2mobility.R
import java.util.Arrays

/**
 * Enumeration of all validation status with their filter.
 */
enum class TorraLioStatusFilter(
    private val resource: Int
) {
    /**
     * There are six ONGOING_ entries and three CANCELLED_ entries. The returned list keeps this
     * order.
     */
    ONGOING_APPLICANT_ONGOING(R.string.common_ads_status_ongoing_applicant_ongoing),
    ONGOING_VALIDATOR_TODO(R.string.common_ads_status_ongoing_validator_todo),
    ONGOING_VALIDATOR_ONGOING(R.string.common_ads_status_ongoing_validator_ongoing),
    ONGOING_VALIDATOR_VALIDATE(R.string.common_ads_status_ongoing_validator_validate),
    ONGOING_VALIDATOR_TO_ADJUST(R.string.common_ads_status_ongoing_validator_to_adjust),
    ONGOING_APPLICANT_VALIDATE_WITHOUT_VALIDATOR(R.string.common_ads_status_ongoing_applicant_validate_without_validator),
    CANCELLED_VALIDATOR_REFUSED(R.string.common_ads_status_cancelled_validator_refused),
    CANCELLED_ABORT(R.string.common_ads_status_cancelled_abort),
    CANCELLED_REJECTION(R.string.common_ads_status_cancelled_rejection);

    /**
     * Set only by values(context) and shared by every holder of the constant. It stays null until
     * that call.
     */
    var label: String? = null
        private set

    override fun toString(): String {
        return label ?: name
    }

    companion object {
        /**
         * The list is fixed-size and backed by a fresh copy of the constants. Calling it again
         * rewrites the labels with the new context's strings.
         */
        fun values(context: Context): List<TorraLioStatusFilter> {
            val values = Arrays.asList(*values())
            values.stream()
                .forEach { it.label = context.getString(it.resource) }
            return values
        }
    }
}

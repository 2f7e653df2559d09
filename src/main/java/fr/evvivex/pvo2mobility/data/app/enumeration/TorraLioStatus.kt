/*
 * Lists validation statuses, split between applicant and validator steps, each tied to a string
 * resource. values(context) loads all labels, and get resolves a status by name after calling it.
 * getClosedStatus returns the fixed subset of refused, validated and to-adjust statuses without
 * needing a Context, so its entries may still have null labels.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

import android.content.Context
import fr.evvivex.pvo2mobility.R
import java.util.Arrays

/**
 * Enumeration of all validation status for an offer.
 * This enumeration also provide basic feature as get a status by its code and a human readable label.
 */
enum class TorraLioStatus(private val resource: Int) {

    /**
     * Declaration order is the order of the list returned by values(context).
     */
    APPLICANT_ONGOING(R.string.common_photo_def_cours),
    VALIDATOR_TODO(R.string.common_photo_def_avalider),
    VALIDATOR_ONGOING(R.string.common_photo_def_encours),
    VALIDATOR_VALIDATE(R.string.common_photo_def_validee),
    VALIDATOR_TO_ADJUST(R.string.common_photo_def_aajuster),
    VALIDATOR_REFUSED(R.string.common_photo_def_refusee),
    APPLICANT_VALIDATE_WITHOUT_VALIDATOR(R.string.common_photo_def_validee_sans_controle);

    var label: String? = null
        private set

    override fun toString(): String {
        return label ?: name
    }

    companion object {
        /**
         * A null value never matches a constant name, so it returns null rather than throwing.
         */
        fun get(value: String?, context: Context): TorraLioStatus? {
            return values(context).stream()
                .filter { it.name == value }
                .findFirst()
                .orElse(null)
        }

        /**
         * Lets Java callers use TorraLioStatus.getClosedStatus() directly, without going through
         * the Companion.
         */
        @JvmStatic
        fun getClosedStatus(): List<TorraLioStatus> {
            // Builds a new three-element list on every call. VALIDATOR_TODO and VALIDATOR_ONGOING
            // are left out of it.
            return listOf(
                VALIDATOR_REFUSED,
                VALIDATOR_VALIDATE,
                VALIDATOR_TO_ADJUST
            )
        }

        fun values(context: Context): List<TorraLioStatus> {
            val values = Arrays.asList(*values())
            values.stream()
                .forEach { v: TorraLioStatus -> v.label = context.getString(v.resource) }
            return values
        }
    }
}

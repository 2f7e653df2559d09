/*
 * Finds the display label for an argus value, first in the local database and otherwise from a
 * default string resource. getLabel matches argusValue against the constant names. It then queries
 * ArgusValueDb rows by offer, the matched constant's code and the fixed type "privatePerson", and
 * returns the first row's label.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

import android.content.Context
import com.orm.SugarRecord
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.database.model.ArgusValueDb

enum class ArgusValueLabel(private val code: String) {

    AD_ARGUS_VALUE("VAA"),
    CUSTOM_ARGUS_QUOTATION("CAP"),
    TRANSACTION_ARGUS_VALUE("VAT");

    companion object {

        fun getLabel(offer: String?, argusValue: String?, context: Context): String {
            // The match on the constant name is exact and case-sensitive. A null or unknown
            // argusValue leaves label null, which skips the query and returns the default.
            val label = listOf(*values()).stream()
                .filter { argus: ArgusValueLabel -> argus.name == argusValue }
                .findFirst()
                .orElse(null)
            var argusValueDb: ArgusValueDb? = null
            if (label != null && offer != null) {
                val params = arrayOf(offer, label.code, "privatePerson")
                argusValueDb = SugarRecord.find(
                    ArgusValueDb::class.java,
                    "OFFER = ? AND CODE = ? AND TYPE = ?",
                    *params
                ).stream().findFirst().orElse(null)
            }
            // The default string is also returned when no row matches or the matched row's label
            // is null.
            return argusValueDb?.label ?: context.getString(R.string.common_default)
        }

    }
}

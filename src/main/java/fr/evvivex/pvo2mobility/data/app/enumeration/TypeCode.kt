/*
 * Lists type codes. toString reads the code's string resource through Pvo2Application.instance, so
 * callers need no Context. getByKey scans the constants and returns null for a null or unknown
 * key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R

enum class TypeCode(val resource: Int) {

    MES(R.string.common_type_mes),
    BEN(R.string.common_type_ben),
    ISG(R.string.common_type_isg),
    DEM(R.string.common_type_dem),
    ISO(R.string.common_type_iso),
    MAH(R.string.common_type_mah),
    PLA(R.string.common_type_pla);

    override fun toString(): String {
        // Resolved again on every call, with nothing cached.
        return Pvo2Application.instance.getString(resource)
    }

    companion object {

        fun getByKey(key: String?): TypeCode? {
            for (type in values()) {
                if (type.name == key) {
                    return type
                }
            }
            return null
        }
    }
}

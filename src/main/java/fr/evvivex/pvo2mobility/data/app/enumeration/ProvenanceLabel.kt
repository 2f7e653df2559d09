/*
 * Lists vehicle provenances, each tied to a string resource, for display and lookup by name.
 * values(context) loads each constant's label from resources and returns all nine in declaration
 * order. get depends on values(context), so any lookup also refreshes labels, and toString uses
 * the label once it is loaded.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

import android.content.Context
import fr.evvivex.pvo2mobility.R
import java.util.Arrays

/**
 * Enumeration of vehicle provenances.
 * This enumeration also provide basic feature as get a human readable label.
 */
enum class ProvenanceLabel(private val resource: Int) {

    PRIVATE_INDIVIDUAL(R.string.common_provenance_private_individual),
    CAR_RENTAL_FIRM(R.string.common_provenance_car_rental_firm),
    COMPAGNY(R.string.common_provenance_compagny),
    DEMONSTRATOR_VEHICLE(R.string.common_provenance_demonstrator_vehicle),
    IMPORTATION(R.string.common_provenance_importation),
    DRIVING_SCHOOL(R.string.common_provenance_driving_school),
    TAXI(R.string.common_provenance_taxi),
    AMBULANCE_VSL(R.string.common_provenance_ambulance_vsl),
    AMBULANCE(R.string.common_provenance_ambulance);

    /**
     * Only values(context) writes this field, and get does so indirectly. Until then it is null.
     */
    var label: String? = null
        private set

    override fun toString(): String {
        return label ?: name
    }

    companion object {

        /**
         * The match is exact on the constant name, so "COMPAGNY" matches while "COMPANY" returns
         * null.
         */
        fun get(value: String, context: Context): ProvenanceLabel? {
            return values(context)
                .stream()
                .filter { v: ProvenanceLabel -> v.name == value }
                .findFirst()
                .orElse(null)
        }

        fun values(context: Context): List<ProvenanceLabel> {
            // Arrays.asList gives a fixed-size list, so adding or removing elements throws. The
            // order follows the declaration.
            val values = Arrays.asList(*ProvenanceLabel.values())
            values.stream()
                .forEach { v -> v.label = context.getString(v.resource) }
            return values
        }
    }

}

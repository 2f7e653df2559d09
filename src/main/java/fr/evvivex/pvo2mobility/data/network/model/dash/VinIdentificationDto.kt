/*
 * Carries the outcome of a VIN vehicle lookup: version filters, first registration date, and
 * equipment and model data as plain strings.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash

/**
 * Every property is nullable and defaults to null, so any field may be left out.
 */
data class VinIdentificationDto(
    val filter: List<FiltersVersionDto>? = null,
    val firstRegistrationDate: Long? = null,
    val vin: String? = null,
    val equipmentsData: String? = null,
    val modelData: String? = null,
    val modelInformation: String? = null,
    val optionEquipmentsInformation: List<String>? = null,
    val mercedesService: Boolean? = null,
)

/*
 * Carries the outcome of a plate-number vehicle lookup: registration details, version filters and
 * suggested versions as integers.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash

/**
 * Every property defaults to null, so any field may be left out.
 */
data class PlateNumberIdentificationDto(
    val filter: List<FiltersVersionDto>? = null,
    val plateNumber: String? = null,
    val firstRegistrationDate: Long? = null,
    val vin: String? = null,
    val cnit: String? = null,
    val color: String? = null,
    val registrationCertificationDate: Long? = null,
    val suggestedVersions: List<Int>? = null,
)

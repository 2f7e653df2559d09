/*
 * Holds one quotation's figures and optional offer texts as a mutable record.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

/**
 * The three nullable fields have no defaults, so Kotlin callers must pass them.
 */
data class QuotationDto(
    var bv: Int = 0,
    var date: Long = 0,
    var individualTV: Int = 0,
    var parameterValue: Int = 0,
    var professionalTV: Int = 0,
    var total: Int = 0,
    var defaultTradeinGapPercent: Double?,
    var argusValue: String?,
    var offer: String?
)

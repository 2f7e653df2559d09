/*
 * Mutable offer record whose fields all start null except number and suggestedTradeInPrice, which
 * default to zero, so callers must null-check before use.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class OfferDto {
    var affectedUserId: Int? = null
    var cancellationCause: String? = null
    var creationDate: Long? = null
    var customer: CustomerDto? = null
    var id: String? = null
    var lastValidationStatusDate: Long? = null
    var lastValidationStatusUserLabel: String? = null
    var negotiatedSellingPrice: PriceDto? = null
    var negotiatedTradeInPrice: PriceDto? = null
    /**
     * Non-null Int defaulting to 0, so a missing number reads as 0 rather than null.
     */
    var number: Int = 0
    var professionalCharges: ChargeDto? = null
    var site: SiteDto? = null
    var soldVehicle: VehicleDto? = null
    var status: String? = null
    var suggestedTradeInPrice = 0.0
    var tradeInVehicle: VehicleDto? = null
    var upsales: List<UpsalesDto>? = null
    var validationHistory: ValidationHistoryDto? = null
    var validationStatus: String? = null
    var validators: List<Int>? = null
    var visibility: String? = null
}

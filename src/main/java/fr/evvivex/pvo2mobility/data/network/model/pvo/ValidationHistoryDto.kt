/*
 * Mutable, all-nullable holder for one validation record: user and validator ids, date, prices,
 * offer values, comments and status.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class ValidationHistoryDto {
    var userId: Int? = null
    var validatorId: Int? = null
    var date: Double? = null
    var sellingPriceAti: Double? = null
    var tradeInPriceAti: Double? = null
    var offerValues: String? = null
    var comments: List<ValidationCommentDto>? = null
    var validationStatus: String? = null
}

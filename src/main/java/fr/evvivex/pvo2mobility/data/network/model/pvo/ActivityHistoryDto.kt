/*
 * Mutable activity event: who acted, when and what type, with nullable links to customers, an
 * offer, a purchase order or a site change.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class ActivityHistoryDto {
    var userId: Int? = null
    var eventDate: Long? = null
    var eventType: String? = null
    var customers: List<CustomerDto>? = null
    var offer: OfferDto? = null
    var purchaseOrder: CommercialPurchaseDto? = null
    var siteChanged: SiteChangedDto? = null
}

/*
 * Mutable holder for an offer's ids, dates and statuses; every property starts null until
 * assigned.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class LinkedOfferDto {
    var affectedUserId: Int? = null
    var creationDate: Long? = null
    var id: Int? = null
    var lockEndDate: Long? = null
    var lockUserId: Int? = null
    var number: Int? = null
    var status: String? = null
    var validationStatus: String? = null
}

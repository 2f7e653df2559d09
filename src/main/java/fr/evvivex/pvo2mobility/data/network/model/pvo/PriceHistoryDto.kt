/*
 * Records one price entry with its value, Long date, user, days in stock and status; every field
 * defaults to null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class PriceHistoryDto {

    var value: Double? = null

    var date: Long? = null

    var bv: Double? = null

    var daysInStock: Int? = null

    var user: String? = null

    var vehicleStatus: String? = null
}

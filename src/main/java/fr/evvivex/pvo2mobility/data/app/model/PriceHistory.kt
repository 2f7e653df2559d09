/*
 * Records one price point, with each missing numeric input replaced by a -1 sentinel.
 */
package fr.evvivex.pvo2mobility.data.app.model

class PriceHistory(value: Double?,
                   bv: Double?,
                   date: Long?,
                   user: String?,
                   vehicleStatus: String?,
                   daysInStock: Int?) {
    var value: Double = value ?: -1.0
    var bv: Double = bv ?: -1.0
    /**
     * trend is not a constructor argument and stays -1.0 until set.
     */
    var trend: Double = -1.0
    var date: Long = date ?: -1
    var user: String? = user
    var vehicleStatus: String? = vehicleStatus
    var daysInStock: Int = daysInStock ?: -1
}

/*
 * Counts forecast vehicle inputs by origin, each origin defaulting to zero.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ReportingInputForecastDto(
    val directPurchase: Int = 0,
    val privatePerson: Int = 0,
    val buyback: Int = 0,
    val make: Int = 0,
    val other: Int = 0,
    val withoutOrigin: Int = 0
) {
    /**
     * Summed on each read from the six fields (for example 2, 1, 0, 3, 0, 1 give 7); it is outside
     * the constructor, so equals and copy ignore it.
     */
    val count
        get() = directPurchase + privatePerson + buyback + make + other + withoutOrigin
}

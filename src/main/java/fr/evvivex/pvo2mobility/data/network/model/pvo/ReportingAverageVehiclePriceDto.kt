/*
 * Holds three nullable average-price summaries for selling, buying and announce prices, each a
 * mean price with its vehicle count.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ReportingAverageVehiclePriceDto(
    val sellingPrice: AverageVehiclePriceMobilityDto?,
    val buyingPrice: AverageVehiclePriceMobilityDto?,
    val announcePrice: AverageVehiclePriceMobilityDto?
) {

    companion object {
        data class AverageVehiclePriceMobilityDto(
            val priceVehicleAverage: Double = 0.0,
            val nbVehicle: Long = 0L

        )
    }

}

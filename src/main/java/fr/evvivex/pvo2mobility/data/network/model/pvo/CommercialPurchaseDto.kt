/*
 * Mutable purchase record linking a customer, a price and two vehicles; every field starts null
 * until assigned.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class CommercialPurchaseDto {
  var customer: CustomerDto? = null
  var negotiatedSellingPrice: PriceDto? = null
  var number: Int? = null
  var soldVehicle: VehicleDto? = null
  var status: String? = null
  var tradeInVehicle: VehicleDto? = null
}

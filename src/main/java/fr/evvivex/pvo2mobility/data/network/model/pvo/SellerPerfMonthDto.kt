/*
 * Groups a seller's account settings with three Long counts and a Double margins average. Each
 * field defaults to null or zero, so an empty constructor call works.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class SellerPerfMonthDto(
  val sellerAccount: AccountSettingsDto? = null,
  val ongoingOffersCount: Long = 0L,
  val soldVehiclesCount: Long = 0L,
  val purchaseOrdersCount: Long = 0L,
  val marginsAverage: Double = 0.0
)

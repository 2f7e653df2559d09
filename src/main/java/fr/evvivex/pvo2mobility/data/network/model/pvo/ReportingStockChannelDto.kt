/*
 * Holds nine integer counts, one per single channel and one per underscore-joined channel
 * combination. Every field defaults to zero, so a constructor call that omits a field gives 0 for
 * it.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ReportingStockChannelDto(
  val privatePersonChannel: Int = 0,
  val merchantChannel: Int = 0,
  val merchantChannel_privatePersonChannel: Int = 0,
  val biddingChannel_privatePersonChannel: Int = 0,
  val biddingChannel_merchantChannel_privatePersonChannel: Int = 0,
  val biddingChannel: Int = 0,
  val destructionChannel: Int = 0,
  val withoutChannel: Int = 0,
  val biddingChannel_merchantChannel: Int = 0
)

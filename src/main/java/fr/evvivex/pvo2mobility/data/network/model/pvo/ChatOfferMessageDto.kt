/*
 * Immutable chat message about one offer, with its list of recipient ids.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ChatOfferMessageDto(
  val offerId: String,
  val offerNumber: Int,
  val userId: Int,
  val userName: String,
  val message: String,
  val recipientIds: List<Int>,
)

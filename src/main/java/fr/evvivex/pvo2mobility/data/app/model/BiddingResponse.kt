package fr.evvivex.pvo2mobility.data.app.model

/**
 * Answer of a bid request: whether it was cancelled and the error message.
 */
data class BiddingResponse(
    val annulerDemande: String?,
    val messageErreur: String?
)

/*
 * Bidding reply; Moshi reads both properties from the snake_case JSON keys named in @Json.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

import com.squareup.moshi.Json

data class BiddingResponseDto(
    @Json(name = "annuler_demande") val annulerDemande: String?,
    @Json(name = "message_erreur") val messageErreur: String = ""
)

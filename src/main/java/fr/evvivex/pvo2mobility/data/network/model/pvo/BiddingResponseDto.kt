package fr.evvivex.pvo2mobility.data.network.model.pvo

import T3.e_2

/**
 * annulerDemande has no default and must be given; messageErreur may be left out.
 */
data class BiddingResponseDto(
    @e_2(name = "annuler_demande") val annulerDemande: String?,
    @e_2(name = "message_erreur") val messageErreur: String = ""
)

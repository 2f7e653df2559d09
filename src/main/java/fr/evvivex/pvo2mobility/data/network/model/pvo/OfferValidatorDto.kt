/*
 * Pairs a validator id, defaulting to 0, with a nullable label.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class OfferValidatorDto(
    val id: Int = 0,
    val label: String?
)

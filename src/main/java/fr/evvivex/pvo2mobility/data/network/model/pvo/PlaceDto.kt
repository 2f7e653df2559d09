/*
 * Pairs a nullable string id with a nullable label; neither has a default.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class PlaceDto(
    val id: String?,
    val label: String?
)

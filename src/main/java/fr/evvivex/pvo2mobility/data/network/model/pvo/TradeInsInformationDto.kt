/*
 * Immutable key/value pair, and either part may be null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class TradeInsInformationDto(
    val key: String?,
    val value: String?
)

/*
 * Immutable title entry with an optional site id and enabled flag.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class TitleDto(
    val title: String?,
    val siteId: Int?,
    val enabled: Boolean?
)

/*
 * Holds a label's id, text and type, any of which may be null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class LabelDto(
    val id: Int?,
    val label: String?,
    val labelType: String?
)

/*
 * Holds a category, value and label, all nullable strings without defaults.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class PluginDto(
    val category: String?,
    val value: String?,
    val label: String?
)

/*
 * Argus value entry; every field is nullable, and only type can be reassigned after construction.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ArgusValueDto (
    val id: Long?,
    val code: String?,
    val label: String?,
    val isDefault: Boolean?,
    val offer: String?,
    var type: String?
)

/*
 * Account settings record; only id has a default, so every other field must be supplied.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class AccountSettingsDto(
    val id: Int = 0,
    val label: String?,
    val avatar: String?,
    val role: String?
)

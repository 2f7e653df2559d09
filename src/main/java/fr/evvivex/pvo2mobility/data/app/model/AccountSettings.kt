package fr.evvivex.pvo2mobility.data.app.model

/**
 * A user account as shown in the seller performance list.
 */
data class AccountSettings(
    val id: Int,
    val label: String?,
    val avatar: String?,
    val role: String?
)

package fr.evvivex.pvo2mobility.data.app.model

/**
 * A key paired with its label; either may be null.
 */
data class DamagePhotoView(
    val key: String?,
    val label: String?
)

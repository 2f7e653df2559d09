/*
 * Immutable holder of one nullable key for a damage photo view.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class DamagePhotoViewDto(
  val key: String?
)

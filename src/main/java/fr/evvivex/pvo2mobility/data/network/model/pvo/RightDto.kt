/*
 * Pairs a nullable name with a nullable string value, and neither has a default.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class RightDto(
  val name: String?,
  val value: String?
)

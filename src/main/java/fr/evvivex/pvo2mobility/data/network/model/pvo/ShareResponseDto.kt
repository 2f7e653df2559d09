/*
 * Wraps a single nullable url string, which has no default and must be passed.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ShareResponseDto(
  val url: String?
)

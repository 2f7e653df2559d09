/*
 * Immutable wrapper around a single nullable currency code.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class CurrencyDto(
  val code: String?
)

/*
 * Immutable city value; label, zip code and country code may each be null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class CityDto(
  val label: String?,
  val zipCode: String?,
  val countryCode: String?,
)

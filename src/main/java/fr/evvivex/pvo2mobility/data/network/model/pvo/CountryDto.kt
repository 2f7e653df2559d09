/*
 * Immutable country value; the nullable active flag lets an absent value stay distinct from false.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class CountryDto(
  val label: String?,
  val code: String?,
  val active: Boolean?,
)

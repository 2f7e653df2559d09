/*
 * Immutable cost estimate whose value, bounds and probability may each be null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ExpectedReclamationCostDto(
  val value: Double?,
  val min: Double?,
  val max: Double?,
  val probability: Double?
)

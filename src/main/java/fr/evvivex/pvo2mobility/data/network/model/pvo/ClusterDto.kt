/*
 * Immutable id and label pair; as a data class it compares by value.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ClusterDto(
  val id: Int,
  val label: String
)

/*
 * Carries two integer counts, countSt and countPr30d, and both default to zero.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ReportingStockCompoDto(
  val countSt: Int = 0,
  val countPr30d: Int = 0
)

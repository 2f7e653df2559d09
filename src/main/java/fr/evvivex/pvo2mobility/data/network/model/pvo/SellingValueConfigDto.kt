/*
 * Holds a nullable margin flag plus positive and negative margin values, both stored as nullable
 * strings.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class SellingValueConfigDto(
  val sellingMargin: Boolean?,
  val sellingPosMargin: String?,
  val sellingNegMargin: String?
)

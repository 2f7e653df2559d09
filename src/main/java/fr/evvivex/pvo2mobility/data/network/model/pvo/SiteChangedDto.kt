/*
 * Carries the previous and actual site labels, both nullable and without defaults.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class SiteChangedDto(
  val previousSiteLabel: String?,
  val actualSiteLabel: String?
)

/*
 * Immutable pair of optional per-site boolean settings, where null means the value is absent.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class SiteConfigDto(val offerTradeInEntryDate: Boolean?, val excludeExpertise : Boolean?)

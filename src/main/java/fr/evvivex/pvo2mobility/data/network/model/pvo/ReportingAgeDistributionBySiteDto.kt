/*
 * Groups age distributions by site key, with totals defaulting to zero.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ReportingAgeDistributionBySiteDto(
    val siteDistribution: Map<String, ReportingAgeDistributionDto>,
    val count: Int = 0,
    val avgAge: Int = 0
)

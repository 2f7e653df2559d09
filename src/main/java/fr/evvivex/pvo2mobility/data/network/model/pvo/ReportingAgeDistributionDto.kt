/*
 * Maps string keys to integer tallies, with count and avgAge defaulting to zero.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ReportingAgeDistributionDto(
    val distribution: Map<String, Int>,
    val count: Int = 0,
    val avgAge: Int = 0
)

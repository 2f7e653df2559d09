/*
 * Carries a nullable overall performance figure plus nullable previous and current performances,
 * each a label with a count.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ReportingSoldVehiclesPerfDto(
    val globalPerf: Int?,
    val previousPerf: CommercialPerfDto?,
    val currentPerf: CommercialPerfDto?
) {
    companion object {
        data class CommercialPerfDto(
            val libelle: String = "",
            val count: Int = 0
        )
    }
}

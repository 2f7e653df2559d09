/*
 * Read-only entry of a reclamation cost referential, tied to a site.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

/**
 * All fields are nullable but have no defaults, so each must be passed.
 */
data class ReclamationCostReferentialDto(
    val id: Int?,
    val siteId: Int?,
    val family: String?,
    val customCost: Double?,
    val category: String?,
    val operation: String?,
    val position: String?,
    val label: String?,
    val tireSize: String?,
    val side: String?,
    val code: String?
)

/*
 * Describes one reclamation cost entry, optionally with photos, tire size and an x/y position.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

/**
 * Every field defaults to null, so a no-argument instance is valid; only xposition, yposition,
 * photos and tireSize can be reassigned.
 */
data class ReclamationCostDto(
    val id: Int? = null,
    val cost: Double? = null,
    val comment: String? = null,
    val isTireReclamationCost: Boolean? = null,
    val label: String? = null,
    val position: String? = null,
    val operation: String? = null,
    val origin: String? = null,
    val submodel: String? = null,
    val type: String? = null,
    var xposition: Int? = null,
    var yposition: Int? = null,
    var photos: List<PhotoDto>? = null,
    val side: String? = null,
    val code: String? = null,
    var tireSize: String? = null
)

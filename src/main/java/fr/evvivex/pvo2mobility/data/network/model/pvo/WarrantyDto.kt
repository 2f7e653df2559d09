/*
 * Immutable data holder for a warranty's id, label and duration, each nullable.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class WarrantyDto (
    val id: Int?,
    val label: String?,
    val duration: Int?
)

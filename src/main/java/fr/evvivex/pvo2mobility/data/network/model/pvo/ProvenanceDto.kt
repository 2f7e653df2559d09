/*
 * Holds a nullable id, label and code string; none has a default.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class ProvenanceDto(
    val id: Int?,
    val label: String?,
    val codeEnum: String?
)

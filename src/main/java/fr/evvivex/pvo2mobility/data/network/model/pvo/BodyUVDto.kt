/*
 * Body type code and volume, both kept as text and null by default.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class BodyUVDto(
    var typeCode: String? = null,
    var volume: String? = null
)

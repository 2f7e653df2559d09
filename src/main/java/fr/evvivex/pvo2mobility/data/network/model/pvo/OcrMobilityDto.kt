/*
 * Holds a plate and region result; both may be null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class OcrMobilityDto (
    val plate: String?, val region: String?
)

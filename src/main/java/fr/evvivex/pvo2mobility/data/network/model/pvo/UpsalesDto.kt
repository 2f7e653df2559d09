/*
 * Immutable labelled price; the label may be null but the price never is.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class UpsalesDto (
    val label: String?,
    val price: Double
)

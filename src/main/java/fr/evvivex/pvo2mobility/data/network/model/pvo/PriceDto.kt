/*
 * Holds a value and its VAT rate; both are non-null and default to 0.0.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class PriceDto(
    val value: Double = 0.0,
    val vatRate: Double = 0.0
)

/*
 * Immutable trade-in pricing settings; costs, margin and margin bounds are nullable strings, so
 * any arithmetic needs them parsed first.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class TradeInValueConfigDto(
    val referenceValueLabel: String?,
    val professionalCost: String?,
    val fixedCosts: String?,
    val margin: String?,
    val influenceDeliveryDate: Boolean?,
    val tradeInMargin: Boolean?,
    val tradeInMarginPositive: String?,
    val tradeInMarginNegative: String?
)

/*
 * Turns nullable pricing settings into non-null properties, so later code needs no null checks. A
 * missing flag becomes false, a missing amount 0.0 and a missing VAT list an empty mutable list.
 */
package fr.evvivex.pvo2mobility.data.app.model

import fr.evvivex.pvo2mobility.data.network.model.pvo.VATDto

class PriceConfig(commission: Boolean?,
                  fixedCharges: Double?,
                  marginTransfer: Boolean?,
                  marginVat: Boolean?,
                  negativeMarginVat: Boolean?,
                  reclamationCostsActual: Boolean?,
                  vatRate: Double?,
                  vatRates: List<VATDto>?) {
    var commission: Boolean = commission ?: false
    var fixedCharges: Double = fixedCharges ?: 0.0
    var marginTransfer: Boolean = marginTransfer ?: false
    var marginVat: Boolean = marginVat ?: false
    var negativeMarginVat: Boolean = negativeMarginVat ?: false
    var reclamationCostsActual: Boolean = reclamationCostsActual ?: false
    /**
     * A null vatRate yields 0.0, which cannot be told apart from an explicit zero rate.
     */
    var vatRate: Double = vatRate ?: 0.0
    var vatRates: List<VATDto> = vatRates ?: mutableListOf()
}

/*
 * Groups a VAT rate, fixed charges, boolean pricing flags and a list of VAT rates; every field
 * starts null until set.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class PriceConfigDto {
    var vatRate: Double? = null

    var commission: Boolean? = null

    var reclamationCostsActual: Boolean? = null

    var fixedCharges: Double? = null

    var marginVat: Boolean? = null

    var marginTransfer: Boolean? = null

    var negativeMarginVat: Boolean? = null

    var vatRates: List<VATDto>? = null
}

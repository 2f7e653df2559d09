/*
 * Mutable VAT entry whose text form is just its label.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class VATDto {
    var label: String? = null
    var rate: Double = 0.toDouble()
    var main: Boolean? = false


    /**
     * A null label yields an empty string instead of "null".
     */
    override fun toString(): String {
        return label ?: ""
    }
}

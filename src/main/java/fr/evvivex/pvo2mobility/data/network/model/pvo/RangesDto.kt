/*
 * Groups three string-typed ranges; any range or bound may be null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class RangesDto {
    var firstRegistrationYear: Range<String>? = null
    var mileage: Range<String>? = null
    var sellingPrice: Range<String>? = null
}

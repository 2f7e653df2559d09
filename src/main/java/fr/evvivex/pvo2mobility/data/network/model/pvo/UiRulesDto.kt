/*
 * Mutable set of nullable UI flags, each starting null, so readers must tell an unset flag apart
 * from an explicit false.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class UiRulesDto {
    var businessActivityChecked: Boolean? = null
    var sellingInformationChecked: Boolean? = null
    var buyingInformationChecked: Boolean? = null
    var vehicleInformationChecked: Boolean? = null
    var stockInformationChecked: Boolean? = null
    var sellingPriceChecked: Boolean? = null
    var adPriceEnabled: Boolean? = null
}

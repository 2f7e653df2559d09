/*
 * Mutable site record in which every field starts null except state and main, which start false;
 * nested DTOs such as currency, value configs and siteConfig hang off it.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class SiteDto {

    var id: String? = null
    var label: String? = null
    var countryCode: String? = null
    var country: String? = null
    var currency: CurrencyDto? = null
    var dashSecondaryCountries: List<String>? = null
    var plugins: List<PluginDto>? = null
    var rights: List<RightDto>? = null
    var clusters: List<ClusterDto>? = null
    var sellingValueConfig: SellingValueConfigDto? = null
    var tradeInValueConfig: TradeInValueConfigDto? = null
    var make: String? = null
    /**
     * Non-nullable, so reads as false whenever no value was assigned, unlike the nullable flags in
     * SiteConfigDto.
     */
    var state: Boolean = false
    var main: Boolean = false
    var role: String? = null
    var valuesOffer: String? = null
    var siteConfig: SiteConfigDto? = null
}

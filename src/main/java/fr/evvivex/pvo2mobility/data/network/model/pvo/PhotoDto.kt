/*
 * Mutable photo record; every field starts null, including url and urlOriginal, both UrlDto.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class PhotoDto {
    var category: String? = null
    var damage: Boolean? = null
    var id: String? = null
    var rank: Int? = null
    var subcategory: String? = null
    var subcategoryLabel: String? = null
    var type: String? = null
    var url: UrlDto? = null
    var urlOriginal: UrlDto? = null
}

/*
 * Describes one photo path view by category, subcategory, logo position and rank; every field
 * defaults to null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class PhotoPathViewDto(

    var category: String? = null,

    var logoPosition: String? = null,

    var rank: Int? = null,

    var subcategory: String? = null,

    var subcategoryLabel: String? = null
)

/*
 * Holds one photo path: its id, label, grouping label and list of views, all defaulting to null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class PhotoPathDto(

    var id: Int? = null,

    var label: String? = null,

    var groupingLabel: LabelDto? = null,

    var photoPathViews: List<PhotoPathViewDto>? = null,

    var defaut: Boolean? = null
)

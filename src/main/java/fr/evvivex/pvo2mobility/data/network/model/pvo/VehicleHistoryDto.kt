/*
 * Data holder for one vehicle history event, with its site, event name and timestamp.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class VehicleHistoryDto(
    var id: Int? = null,
    var site: SiteDto? = null,
    var event: String? = null,
    var eventDate: Long? = null
)

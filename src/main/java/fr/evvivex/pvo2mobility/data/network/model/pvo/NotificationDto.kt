/*
 * Holds a notification's event, site, vehicles and offer; seen is the only var, so it alone can
 * change after construction.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class NotificationDto(
        val id: String?,
        val date: Long?,
        val event: String?,
        var seen: Boolean?,
        val type: String?,
        val site: String?,
        val isLate: Boolean?,
        val idESs: List<String>?,
        val vehicles: List<NotificationVehicleDto>?,
        val offer: NotificationOfferDto?
)

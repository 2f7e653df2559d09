/*
 * Vehicle record nested in a notification offer; every field is nullable.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class NotificationVehicleDto(
    val idObject: String?,
    val model: String?,
    val make: String?,
    val plateNumber: String?,
    val entryNumber: String?
)

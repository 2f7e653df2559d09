/*
 * Holds an offer carried by a notification; every field is nullable, including both nested vehicle
 * records.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class NotificationOfferDto(
    val idObject: String?,
    val number: String?,
    val user: String?,
    val validationStatus: String?,
    val cancellationCause: String?,
    val tradeInVehicle: NotificationVehicleDto?,
    val vehicleSold: NotificationVehicleDto?
)

package fr.evvivex.pvo2mobility.data.app.model

/**
 * A city proposed for a zip code; city holds the city's name.
 */
data class City(
    val city: String?,
    val zipCode: String?,
    val countryCode: String?
)

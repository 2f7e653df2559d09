/*
 * Holds a code and its contact; both fields are nullable.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class OvvDto(
    val code: String?, val contact: ContactDto?
)

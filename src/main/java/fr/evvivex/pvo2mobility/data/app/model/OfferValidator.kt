/*
 * An offer validator with an id and label, selected by default.
 */
package fr.evvivex.pvo2mobility.data.app.model

data class OfferValidator(
    var id: Int = 0,
    var label: String? = "",
    var selected: Boolean = true
)

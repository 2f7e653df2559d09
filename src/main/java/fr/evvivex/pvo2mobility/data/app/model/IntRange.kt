/*
 * Holds mutable, nullable int bounds, each defaulting to -1 when omitted.
 */
package fr.evvivex.pvo2mobility.data.app.model

data class IntRange(
    var min: Int? = -1,
    var max: Int? = -1
)

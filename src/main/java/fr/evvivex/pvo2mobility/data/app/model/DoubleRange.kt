package fr.evvivex.pvo2mobility.data.app.model

/**
 * Both bounds default to -1.0 when not given.
 */
data class DoubleRange(
    val min: Double = -1.0,
    val max: Double = -1.0,
)

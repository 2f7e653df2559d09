/*
 * One step of the before-sale path, with its type, state, late flag and rank.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class BeforeSalePathStepsDto(
    var type: String? = null,
    var state: String? = null,
    var late: Boolean = false,
    var rank: Int = 0
)

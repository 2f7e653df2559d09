/*
 * Open holder of id, label and code that the gear-box and version filter classes extend.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash.filter

open class FilterEnergyDto (val id: Int = 0, val label: String? = null, val code: String? = null)

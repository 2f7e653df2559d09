/*
 * Engine filter option with id, label and code, plus an optional fiscal horsepower.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash.filter

open class FilterEngineDto (val id: Int = 0, val label: String? = null, val code: String? = null, val fiscalHorsepower: Int? = null)

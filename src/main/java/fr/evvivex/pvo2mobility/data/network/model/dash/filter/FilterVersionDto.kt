/*
 * Extends FilterEnergyDto with a door count, a quote ratio kept as text, and a quote position.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash.filter

class FilterVersionDto(id: Int, label: String?, code: String?, val numberOfDoors: Int = 0, val quoteRatio: String, val quotePosition: Int) : FilterEnergyDto(id, label, code)

/*
 * Period filter with an id and start and end times, all defaulting to zero.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash.filter

data class FilterPeriodDto(val id: Long = 0, val startDate: Long = 0, val endDate: Long = 0)

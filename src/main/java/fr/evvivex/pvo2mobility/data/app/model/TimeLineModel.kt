/*
 * Holds one timeline entry: its constructor accepts nulls, but its properties are never null
 * because the init block replaces each null with a default.
 */
package fr.evvivex.pvo2mobility.data.app.model

import fr.evvivex.pvo2mobility.data.app.enumeration.ExpertiseStatus

class TimeLineModel (title :String?,
                message:String?,
                vehicleId:String?,
                reclamationCosts :Double?,
                status: ExpertiseStatus?,
                selected:Boolean) {
    var title: String=""
    var message: String=""
    var vehicleId: String=""
    /**
     * -1.0 marks a missing cost. Passing null for reclamationCosts stores -1.0, while a real 0.0
     * stays 0.0.
     */
    var reclamationCosts: Double=-1.0
    /**
     * Status falls back to INACTIVE when null is passed.
     */
    var status: ExpertiseStatus=ExpertiseStatus.INACTIVE
    var selected: Boolean=false

    init {
        this.title = title ?: ""
        this.message = message ?: ""
        this.vehicleId = vehicleId ?: ""
        this.reclamationCosts = reclamationCosts ?:-1.0
        this.status = status ?: ExpertiseStatus.INACTIVE
        this.selected = selected

    }
}

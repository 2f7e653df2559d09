/*
 * Mutable cost breakdown as doubles: total, fixed and professional costs, delivery impact and
 * margin, all starting at zero.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class ChargeDto{
    var total: Double = 0.0
    var fixedCosts: Double = 0.0
    var professionalCosts: Double = 0.0
    var deliveryImpact: Double = 0.0
    var margin: Double = 0.0
}

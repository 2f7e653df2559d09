/*
 * Describes a vehicle model's make, version, dimensions, weights, consumption and energy data as
 * mutable properties that start null, so absent values stay distinguishable from real ones.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.EngineDto

class ModelDto {
    var category: String? = null
    var co2emission: Int? = null
    var combinedConsumption: Double? = null
    var country: String? = null
    var endDate: Long? = null
    var energy: String? = null
    /**
     * The engine type comes from the pagination package's EngineDto, not from this package.
     */
    var engine: EngineDto? = null
    var extraUrbanConsumption: Double? = null
    var fiscalHorsepower: Int? = null
    var fuelTankCapacity: Double? = null
    var gearBoxType: GearBoxTypeDto? = null
    var grossVehicleWeight: Int? = null
    var height: Int? = null
    var kerbWeight: Int? = null
    var kind: String? = null
    var language: String? = null
    var length: Int? = null
    var loadCapacity: Int? = null
    var make: String? = null
    var makeId: String? = null
    var numberOfDoors: Int? = null
    var numberOfGears: Int? = null
    var numberOfSeats: Int? = null
    /**
     * Unlike the other fields, originalPrice is non-null and defaults to 0.0, so a missing price
     * reads as zero.
     */
    var originalPrice: Double = 0.0
    var periodId: String? = null
    var startDate: Long? = null
    var submodel: String? = null
    var submodelId: String? = null
    var urbanConsumption: Double? = null
    var version: String? = null
    var versionId: String? = null
    var width: Int? = null
}

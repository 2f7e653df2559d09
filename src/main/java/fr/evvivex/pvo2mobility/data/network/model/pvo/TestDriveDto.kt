/*
 * Mutable test-drive record linking a vehicle and a customer; every field starts null.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class TestDriveDto {
    var id: String? = null
    var testDriveDate: Long? = null
    var vehicle: VehicleDto? = null
    var customer: CustomerDto? = null
}

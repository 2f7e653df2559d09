/*
 * Links a test drive's id and date to a vehicle and customer.
 */
package fr.evvivex.pvo2mobility.data.app.model

class TestDrive(
        val id :String?,
        val testDriveDate : Long?,
        val vehicle: Vehicle?,
        val customer: Customer?

)

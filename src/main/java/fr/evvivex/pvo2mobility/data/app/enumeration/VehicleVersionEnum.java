/*
 * Names six vehicle version attributes as plain constants with no fields.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

public enum VehicleVersionEnum {
    ENERGY,
    DOORS,
    GEARBOX,
    ENGINE,
    VERSION,
    PERIOD
}

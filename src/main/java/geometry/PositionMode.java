/*
 * Tells whether a position is absolute or relative to the sensor.
 */
package geometry;

public enum PositionMode {
        ABSOLUTE,

        RELATIVE_TO_SENSOR
    }

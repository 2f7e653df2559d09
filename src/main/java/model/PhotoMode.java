package model;

/**
 * What a photo screen is adding or showing: the odometer, damages, a repair cost's category, a
 * photo path (one shot or all of it), or nothing in particular.
 */
public enum PhotoMode {
    NONE,
    ODOMETER,
    DAMAGE,
    CATEGORY,
    PATH_UNITARY,
    PATH_FULL
}

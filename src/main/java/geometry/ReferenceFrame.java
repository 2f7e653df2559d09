package geometry;

/**
 * Names four reference frames: base, sensor, view and output.
 */
public enum ReferenceFrame {
        BASE,

        SENSOR,

        VIEW,

        OUTPUT
    }

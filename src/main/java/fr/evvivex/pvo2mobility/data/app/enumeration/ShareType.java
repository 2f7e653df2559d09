/*
 * Lists sharing types, each with the code string it exposes; the code equals the constant name
 * except for PHOTOS, whose code is "PHOTO".
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

public enum  ShareType {
    DOCUMENT ("DOCUMENT"),
    REMISEENETAT ("REMISEENETAT"),
    ESTIMATIONARGUSSTOCK ("ESTIMATIONARGUSSTOCK"),
    REMISEETESTIMATION ("REMISEETESTIMATION"),
    PHOTOS ("PHOTO");

    private String code;

    ShareType(final String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

/*
 * Lists the cost codes that reclamation areas and referentials refer to, each with a string
 * resource for its display label. Codes are looked up by exact enum name or by localized label.
 * Both lookups run through values(context), which first writes resolved labels onto the shared
 * constants, so label matching always compares against freshly loaded text.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

/**
 * Possible code of a reclamation cost
 */
public enum ReclamationCostCode {
    BACK_WING(R.string.back_wing_label),
    FRONT_WING(R.string.front_wing_label),
    SHOCK_ABSORBERS(R.string.shock_absorbers_label),
    ROCKER_PANELS(R.string.rocker_panels_label),
    GEARBOX(R.string.gearbox_label),
    FRONT_BUMPER(R.string.front_bumper_code_label),
    REAR_BUMPER(R.string.rear_bumper_code_label),
    GRILLE(R.string.grille_code_label),
    BONNET(R.string.bonnet_code_label),
    TIMING_BELT(R.string.timing_belt_label),
    BRAKE_DISCS(R.string.brake_discs_label),
    COMPLETE_EXHAUST_PIPE(R.string.complete_exhaust_pipe_label),
    OIL_FILTER(R.string.oil_filter_label),
    POLLEN_FILTER(R.string.pollen_filter_label),
    BACK_SEAT_COVER(R.string.back_seat_cover_label),
    FRONT_SEAT_COVER(R.string.front_seat_cover_label),
    BOOT_SEAT_COVER(R.string.boot_seat_cover_label),
    HATCH(R.string.hatch_code_label),
    BACK_ALLOY_WHEEL(R.string.back_alloy_wheel_label),
    FRONT_ALLOY_WHEEL(R.string.front_alloy_wheel_label),
    CLUTCH_KIT(R.string.clutch_kit_label),
    REAR_WINDOW(R.string.rear_window_code_label),
    ENGINE(R.string.engine_label),
    WINDSCREEN(R.string.windscreen_code_label),
    BACK_FULL_HEADLIGHT(R.string.back_full_headlight_label),
    FRONT_FULL_HEADLIGHT(R.string.front_full_headlight_label),
    BRAKE_PADS(R.string.brake_pads_label),
    BACK_DOOR(R.string.back_door_label),
    FRONT_DOOR(R.string.front_door_label),
    WING_MIRROR(R.string.wing_mirror_label),
    DIESEL_OVERHAUL(R.string.diesel_overhaul_label),
    PETROL_OVERHAUL(R.string.petrol_overhaul_label),
    BARRET_LOCK(R.string.barret_lock_label),
    TRANSMISSION(R.string.transmission_label),
    OIL_CHANGE(R.string.oil_change_label),
    SIDE_WINDOW(R.string.side_window_label),
    NEW_FRE(R.string.new_fre_label),
    ROOF(R.string.roof_label),
    DUPLICATE_KEY(R.string.duplicate_key_label);

    /**
     * Matches only if the name matches
     *
     * @param name name of reclamation code to find
     * @param reclamationCode       reclamation code to check
     * @return true in case of matching, otherwise false
     */
    static boolean matchesName(final String name, final ReclamationCostCode reclamationCode) {
        // Exact, case-sensitive comparison, so a null name matches nothing.
        return reclamationCode.name().equals(name);
    }
    /**
     * Matches only if the label matches
     *
     * @param label label of reclamation code to find
     * @param reclamationCode  reclamation code to check
     * @return true in case of matching, otherwise false
     */
    static boolean matchesLabel(final String label, final ReclamationCostCode reclamationCode) {
        // The label must be loaded beforehand, or equals would be called on null. getFromLabel
        // ensures this by going through values(context).
        return reclamationCode.label.equals(label);
    }

    static void loadLabel(final Context context, final ReclamationCostCode reclamationCode) {
        // Overwrites the label on the shared constant with the string resolved by the given
        // Context.
        reclamationCode.label = context.getString(reclamationCode.resource);
    }

    public static ReclamationCostCode get(final String code, final Context context) {
        // Returns the code whose enum name equals the argument, or null, e.g. "ROOF" gives ROOF
        // and "roof" gives null.
        return values(context).stream().filter(reclamationCode -> matchesName(code, reclamationCode)).findFirst().orElse(null);
    }

    public static ReclamationCostCode getFromLabel(final String label, final Context context) {
        // If two codes resolve to the same text, the one declared first wins.
        return values(context).stream().filter(reclamationCode -> matchesLabel(label, reclamationCode)).findFirst().orElse(null);
    }

    /**
     * Null until loadLabel runs for this constant.
     */
    private String label;
    private int resource;

    ReclamationCostCode(final int resource) {
        this.resource = resource;
    }

    public String getLabel() {
        return label;
    }

    public static List<ReclamationCostCode> values(final Context context) {
        // Each call wraps a new copy of values() and refreshes every label from the given Context.
        final List<ReclamationCostCode> reclamationCostCodes = Arrays.asList(values());
        reclamationCostCodes.stream().forEach(reclamationCode -> loadLabel(context, reclamationCode));
        return reclamationCostCodes;
    }
}

/*
 * Describes each vehicle area a reclamation cost can target, and lets callers find areas by stored
 * value, by code and view type, by code and side, by referential code, or by tire position. Each
 * constant is one of two kinds. Body and interior areas are tied to a cost code and an optional
 * side. Tire areas are tied to tire positions and have no code or side. Every public lookup goes
 * through values(context), which first writes localized labels onto all constants. The label is
 * therefore mutable state shared by the constants, and getLabel stays null until such a call has
 * run.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Areas of a vehicle on which a reclamation cost can apply
 */
public enum ReclamationCostArea {
    /**
     * Body and interior constants use the five-argument constructor, and areas without a side pass
     * null. One code can back several areas: FRONT_FULL_HEADLIGHT backs both the left and right
     * headlights, which are told apart only by side.
     */
    WINDSCREEN("parebrise", R.string.windscreen_label, ReclamationCostViewType.FRONT_SIDE, ReclamationCostCode.WINDSCREEN, null),
    BONNET("capot", R.string.bonnet_label, ReclamationCostViewType.FRONT_SIDE, ReclamationCostCode.BONNET, null),
    GRILLE("calandre", R.string.grille_label, ReclamationCostViewType.FRONT_SIDE, ReclamationCostCode.GRILLE, null),
    FRONT_FULL_HEADLIGHT_LEFT("phare_avant_gauche", R.string.front_full_headlight_left_label, ReclamationCostViewType.FRONT_SIDE, ReclamationCostCode.FRONT_FULL_HEADLIGHT, ReclamationCostSide.LEFT),
    FRONT_FULL_HEADLIGHT_RIGHT("phare_avant_droit", R.string.front_full_headlight_right_label, ReclamationCostViewType.FRONT_SIDE, ReclamationCostCode.FRONT_FULL_HEADLIGHT, ReclamationCostSide.RIGHT),
    FRONT_BUMPER("bouclier_avant", R.string.front_bumper_label, ReclamationCostViewType.FRONT_SIDE, ReclamationCostCode.FRONT_BUMPER, null),
    REAR_WINDOW("lunette", R.string.rear_window_label, ReclamationCostViewType.BACK_SIDE, ReclamationCostCode.REAR_WINDOW, null),
    HATCH("hayon", R.string.hatch_label, ReclamationCostViewType.BACK_SIDE, ReclamationCostCode.HATCH, null),
    BACK_FULL_HEADLIGHT_LEFT("phare_arriere_gauche", R.string.back_full_headlight_left_label, ReclamationCostViewType.BACK_SIDE, ReclamationCostCode.BACK_FULL_HEADLIGHT, ReclamationCostSide.LEFT),
    BACK_FULL_HEADLIGHT_RIGHT("phare_arriere_droit", R.string.back_full_headlight_right_label, ReclamationCostViewType.BACK_SIDE, ReclamationCostCode.BACK_FULL_HEADLIGHT, ReclamationCostSide.RIGHT),
    REAR_BUMPER("bouclier_arriere", R.string.rear_bumper_label, ReclamationCostViewType.BACK_SIDE, ReclamationCostCode.REAR_BUMPER, null),
    FRONT_ALLOY_WHEEL_LEFT("jante_avg", R.string.front_alloy_wheel_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.FRONT_ALLOY_WHEEL, ReclamationCostSide.LEFT),
    BACK_ALLOY_WHEEL_LEFT("jante_arg", R.string.back_alloy_wheel_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.BACK_ALLOY_WHEEL, ReclamationCostSide.LEFT),
    FRONT_WING_LEFT("aile_avg", R.string.front_wing_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.FRONT_WING, ReclamationCostSide.LEFT),
    FRONT_DOOR_LEFT("porte_avg", R.string.front_door_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.FRONT_DOOR, ReclamationCostSide.LEFT),
    BACK_DOOR_LEFT("porte_arg", R.string.back_door_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.BACK_DOOR, ReclamationCostSide.LEFT),
    BACK_WING_LEFT("aile_arg", R.string.back_wing_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.BACK_WING, ReclamationCostSide.LEFT),
    ROCKER_PANELS_LEFT("basdecaisse_g", R.string.rocker_panels_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.ROCKER_PANELS, ReclamationCostSide.LEFT),
    /**
     * Both left side windows share code SIDE_WINDOW and side LEFT. getByCodeSide("SIDE_WINDOW",
     * "LEFT", ...) therefore returns BACK_SIDE_WINDOW_LEFT, the first in declaration order.
     * FRONT_SIDE_WINDOW_LEFT is reached only by value or by code and view type, and the right side
     * behaves the same way.
     */
    BACK_SIDE_WINDOW_LEFT("vitre_arg", R.string.back_side_window_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.SIDE_WINDOW, ReclamationCostSide.LEFT),
    FRONT_SIDE_WINDOW_LEFT("vitre_avg", R.string.front_side_window_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.SIDE_WINDOW, ReclamationCostSide.LEFT),
    WING_MIRROR_LEFT("retro_g", R.string.wing_mirror_left_label, ReclamationCostViewType.LEFT_SIDE, ReclamationCostCode.WING_MIRROR, ReclamationCostSide.LEFT),
    FRONT_ALLOY_WHEEL_RIGHT("jante_avd", R.string.front_alloy_wheel_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.FRONT_ALLOY_WHEEL, ReclamationCostSide.RIGHT),
    BACK_ALLOY_WHEEL_RIGHT("jante_ard", R.string.back_alloy_wheel_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.BACK_ALLOY_WHEEL, ReclamationCostSide.RIGHT),
    FRONT_WING_RIGHT("aile_avd", R.string.front_wing_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.FRONT_WING, ReclamationCostSide.RIGHT),
    FRONT_DOOR_RIGHT("porte_avd", R.string.front_door_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.FRONT_DOOR, ReclamationCostSide.RIGHT),
    BACK_DOOR_RIGHT("porte_ard", R.string.back_door_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.BACK_DOOR, ReclamationCostSide.RIGHT),
    BACK_WING_RIGHT("aile_ard", R.string.back_wing_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.BACK_WING, ReclamationCostSide.RIGHT),
    ROCKER_PANELS_RIGHT("basdecaisse_d", R.string.rocker_panels_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.ROCKER_PANELS, ReclamationCostSide.RIGHT),
    BACK_SIDE_WINDOW_RIGHT("vitre_ard", R.string.back_side_window_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.SIDE_WINDOW, ReclamationCostSide.RIGHT),
    FRONT_SIDE_WINDOW_RIGHT("vitre_avd", R.string.front_side_window_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.SIDE_WINDOW, ReclamationCostSide.RIGHT),
    WING_MIRROR_RIGHT("retro_d", R.string.wing_mirror_right_label, ReclamationCostViewType.RIGHT_SIDE, ReclamationCostCode.WING_MIRROR, ReclamationCostSide.RIGHT),
    FRONT_SEAT_COVER_RIGHT("siege-avd", R.string.front_seat_cover_right_label, ReclamationCostViewType.INSIDE, ReclamationCostCode.FRONT_SEAT_COVER, ReclamationCostSide.RIGHT),
    FRONT_SEAT_COVER_LEFT("siege-avg", R.string.front_seat_cover_left_label, ReclamationCostViewType.INSIDE, ReclamationCostCode.FRONT_SEAT_COVER, ReclamationCostSide.LEFT),
    BACK_SEAT_COVER_RIGHT("siege-ard", R.string.back_seat_cover_right_label, ReclamationCostViewType.INSIDE, ReclamationCostCode.BACK_SEAT_COVER, ReclamationCostSide.RIGHT),
    BACK_SEAT_COVER_LEFT("siege-arg", R.string.back_seat_cover_left_label, ReclamationCostViewType.INSIDE, ReclamationCostCode.BACK_SEAT_COVER, ReclamationCostSide.LEFT),
    BOOT_SEAT_COVER_RIGHT("siege-cd", R.string.boot_seat_cover_right_label, ReclamationCostViewType.INSIDE, ReclamationCostCode.BOOT_SEAT_COVER, ReclamationCostSide.RIGHT),
    BOOT_SEAT_COVER_LEFT("siege-cg", R.string.boot_seat_cover_left_label, ReclamationCostViewType.INSIDE, ReclamationCostCode.BOOT_SEAT_COVER, ReclamationCostSide.LEFT),
    ROOF("toit", R.string.roof_label, ReclamationCostViewType.ROOF, ReclamationCostCode.ROOF, null),
    /**
     * The three tire areas use the list constructor, and getTire maps a tire position to one of
     * them.
     */
    FRONT_WHEEL("roues_avant", R.string.front_wheel_label, ReclamationCostViewType.TIRES, Arrays.asList(TirePosition.AVD, TirePosition.AVG)),
    BACK_WHEEL("roues_arriere", R.string.back_wheel_label, ReclamationCostViewType.TIRES, Arrays.asList(TirePosition.ARD, TirePosition.ARG)),
    SPARE_WHEEL("roue_de_secours", R.string.spare_wheel_label, ReclamationCostViewType.TIRES, Collections.singletonList(TirePosition.RS));

    /**
     * Matches an area by code name and view type
     * @param codeName code name to match
     * @param viewType view type to match
     * @param studyReclamationCost area to evaluate
     * @return true in case of match, false otherwise
     */
    static boolean matchesCodeAndViewType(final String codeName, final ReclamationCostViewType viewType, final ReclamationCostArea studyReclamationCost) {
        // Areas with a null code, the tire areas, never match. codeName is compared
        // case-sensitively with the enum name, and viewType must be non-null because equals is
        // called on it.
        return studyReclamationCost.code != null && studyReclamationCost.code.name().equals(codeName) && viewType.equals(studyReclamationCost.getViewType());
    }

    /**
     * Matches an area by code name and side name
     * @param codeName code name to match
     * @param sideName side name to match, null for areas without side
     * @param studyReclamationCost area to evaluate
     * @return true in case of match, false otherwise
     */
    static boolean matchesCodeSide(final String codeName, final String sideName, final ReclamationCostArea studyReclamationCost) {
        // The side test passes when both sides are null, or when both are set and equal by name.
        // For example, ("WINDSCREEN", null) matches WINDSCREEN and ("FRONT_FULL_HEADLIGHT",
        // "LEFT") matches FRONT_FULL_HEADLIGHT_LEFT, while ("FRONT_FULL_HEADLIGHT", null) matches
        // nothing. No area stores BOTH, so a "BOTH" side name matches no area.
        return studyReclamationCost.code != null
                && studyReclamationCost.code.name().equals(codeName)
                && ((studyReclamationCost.side == null && sideName == null)
                || (studyReclamationCost.side != null && studyReclamationCost.side.name().equals(sideName)));
    }

    /**
     * Matches an area by its value
     * @param value value to match
     * @param studyReclamationCost area to evaluate
     * @return true in case of match, false otherwise
     */
    static boolean matchesValue(final String value, final ReclamationCostArea studyReclamationCost) {
        // Every declared constant has a non-null value, so a null argument yields false.
        return studyReclamationCost.value.equals(value);
    }

    /**
     * Matches an area whose code name is the code of the referential
     * @param referential referential to match
     * @param studyReclamationCost area to evaluate
     * @return true in case of match, false otherwise
     */
    static boolean matchesReferential(final ReclamationCostReferential referential, final ReclamationCostArea studyReclamationCost) {
        // Compares the code's enum name with the referential's code string. Tire areas have no
        // code, so they are excluded.
        return studyReclamationCost.code != null && studyReclamationCost.code.name().equals(referential.getCode());
    }

    /**
     * For an enum this name comparison is the same as comparing with the constant itself. It
     * serves as a stream filter in getTire, as do the two checks below.
     */
    static boolean isFrontWheel(final ReclamationCostArea reclamationCost) {
        return reclamationCost.name().equals(FRONT_WHEEL.name());
    }

    static boolean isBackWheel(final ReclamationCostArea reclamationCost) {
        return reclamationCost.name().equals(BACK_WHEEL.name());
    }

    static boolean isSpareWheel(final ReclamationCostArea reclamationCost) {
        return reclamationCost.name().equals(SPARE_WHEEL.name());
    }

    static void loadLabel(final Context context, final ReclamationCostArea reclamationCostArea) {
        // Stores the resolved string on the shared constant, so every holder of this constant sees
        // the label from the last Context passed in.
        reclamationCostArea.label = context.getString(reclamationCostArea.resource);
    }

    public static ReclamationCostArea get(final String value, final Context context) {
        // Returns the first area whose stored value equals the argument exactly, or null when none
        // does. For example, "toit" gives ROOF.
        return values(context).stream().filter(area -> matchesValue(value, area)).findFirst().orElse(null);
    }

    public static List<ReclamationCostArea> getAllByCodeAndViewType(final String codeName, final ReclamationCostViewType viewType, final Context context) {
        // Returns every match in declaration order, possibly an empty list. SIDE_WINDOW with
        // LEFT_SIDE yields BACK_SIDE_WINDOW_LEFT, then FRONT_SIDE_WINDOW_LEFT.
        return values(context).stream().filter(area -> matchesCodeAndViewType(codeName, viewType, area)).collect(Collectors.toList());
    }

    public static ReclamationCostArea getByCodeSide(final String codeName, final String sideName, final Context context) {
        // Returns the first match or null, following the side rule of matchesCodeSide.
        return values(context).stream().filter(area -> matchesCodeSide(codeName, sideName, area)).findFirst().orElse(null);
    }

    public static List<ReclamationCostArea> getFromReferential(final ReclamationCostReferential referential, final Context context) {
        // Collects all areas sharing the referential's code. A referential with code "FRONT_DOOR"
        // yields FRONT_DOOR_LEFT and FRONT_DOOR_RIGHT.
        return values(context).stream().filter(area -> matchesReferential(referential, area)).collect(Collectors.toList());
    }

    public static ReclamationCostArea getTire(final String value, final Context context) {
        // The string is first resolved to a tire position. A null position, or one not among the
        // five checked below, ends in null.
        final TirePosition tirePosition = TirePosition.get(value, context);
        if (tirePosition != null) {
            if (tirePosition == TirePosition.AVD || tirePosition == TirePosition.AVG) {
                // Both front positions map to the single FRONT_WHEEL area. get() cannot fail here,
                // because that constant is always in the list, and the same holds for the back and
                // spare branches.
                return values(context).stream().filter(ReclamationCostArea::isFrontWheel).findFirst().get();
            } else if (tirePosition == TirePosition.ARD || tirePosition == TirePosition.ARG) {
                return values(context).stream().filter(ReclamationCostArea::isBackWheel).findFirst().get();
            } else if (tirePosition == TirePosition.RS) {
                return values(context).stream().filter(ReclamationCostArea::isSpareWheel).findFirst().get();
            }
        }
        return null;
    }

    /**
     * value is the string matched by get. resource is the string resource id that loadLabel
     * resolves into label.
     */
    private final String value;
    private final int resource;
    private final ReclamationCostViewType viewType;
    private final ReclamationCostCode code;
    private final ReclamationCostSide side;
    /**
     * Set only for the three tire areas and null for all others, whereas code and side are null
     * exactly for the tire areas.
     */
    private final List<TirePosition> tirePositions;
    /**
     * The only non-final field. It is filled by loadLabel on each values(context) call and is null
     * before the first one.
     */
    private String label;

    /**
     * Used by body and interior areas, and leaves tirePositions null.
     */
    ReclamationCostArea(final String value, final int resource, final ReclamationCostViewType viewType, final ReclamationCostCode code, final ReclamationCostSide side) {
        this.value = value;
        this.resource = resource;
        this.viewType = viewType;
        this.code = code;
        this.side = side;
        this.tirePositions = null;
    }

    /**
     * Used by the tire areas. code and side stay null, so every code-based matcher skips these
     * areas.
     */
    ReclamationCostArea(final String value, final int resource, final ReclamationCostViewType viewType, final List<TirePosition> tirePositions) {
        this.value = value;
        this.resource = resource;
        this.viewType = viewType;
        this.tirePositions = tirePositions;
        this.code = null;
        this.side = null;
    }

    public ReclamationCostCode getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public ReclamationCostSide getSide() {
        return side;
    }

    public List<TirePosition> getTirePositions() {
        // Returns the list given at declaration, or null for non-tire areas.
        return tirePositions;
    }

    public String getValue() {
        return value;
    }

    public ReclamationCostViewType getViewType() {
        return viewType;
    }

    @Override
    public String toString() {
        // Falls back to the constant name until a label is loaded, e.g. "ROOF" before any
        // values(context) call.
        return label == null ? name() : label;
    }

    public static List<ReclamationCostArea> values(final Context context) {
        // values() returns a fresh array copy on each call, so the fixed-size list is new each
        // time while the constants inside it are shared. Every lookup reloads the labels of all of
        // them from the given Context.
        final List<ReclamationCostArea> reclamationCostAreas = Arrays.asList(values());
        reclamationCostAreas.stream().forEach(area -> loadLabel(context, area));
        return reclamationCostAreas;
    }
}

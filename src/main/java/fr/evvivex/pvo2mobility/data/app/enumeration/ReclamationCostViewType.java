/*
 * Defines the seven view types for reclamation costs. Each has a string resource for its label, a
 * customizable flag, the ReclamationCostFamily values it covers and an optional
 * ReclamationCostSide. values(context) or loadLabel writes the labels onto the constants, and
 * getLabel and toString read them back. getAreas finds the matching ReclamationCostArea values by
 * asking each area for its view type, so the link between areas and views is kept on the area
 * side.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum ReclamationCostViewType {
    /**
     * The four outer body views are customizable and combine the general BODY_CAR family with one
     * family specific to the view.
     */
    FRONT_SIDE(
            R.string.data_reclamation_cost_view_type_front_side,
            true,
            Arrays.asList(
                    ReclamationCostFamily.BODY_CAR,
                    ReclamationCostFamily.FRONT_BODY_CAR
            ),
            null
    ),
    /**
     * LEFT_SIDE and RIGHT_SIDE share SIDE_BODY_CAR and differ only in resource and side;
     * FRONT_SIDE and BACK_SIDE carry a null side.
     */
    LEFT_SIDE(
            R.string.data_reclamation_cost_view_type_left_side,
            true,
            Arrays.asList(
                    ReclamationCostFamily.BODY_CAR,
                    ReclamationCostFamily.SIDE_BODY_CAR
            ),
            ReclamationCostSide.LEFT
    ),
    BACK_SIDE(
            R.string.data_reclamation_cost_view_type_back_side,
            true,
            Arrays.asList(
                    ReclamationCostFamily.BODY_CAR,
                    ReclamationCostFamily.BACK_BODY_CAR
            ),
            null
    ),
    RIGHT_SIDE(
            R.string.data_reclamation_cost_view_type_right_side,
            true,
            Arrays.asList(
                    ReclamationCostFamily.BODY_CAR,
                    ReclamationCostFamily.SIDE_BODY_CAR
            ),
            ReclamationCostSide.RIGHT
    ),
    /**
     * TIRES, INSIDE and ROOF are not customizable and cover exactly one family each.
     */
    TIRES(
            R.string.data_reclamation_cost_view_type_tires,
            false,
            Arrays.asList(
                    ReclamationCostFamily.TIRES
            ),
            null
    ),
    INSIDE(
            R.string.data_reclamation_cost_view_type_inside,
            false,
            Arrays.asList(
                    ReclamationCostFamily.INSIDE
            ),
            null
    ),
    ROOF(
            R.string.data_reclamation_cost_view_type_roof,
            false,
            Arrays.asList(
                    ReclamationCostFamily.ROOF
            ),
            null
    );

    private int resource;
    private String label;
    /**
     * Fixed-size list built by Arrays.asList and handed out as is by getFamilies, so a caller
     * writing into it changes the families of this constant for every later caller.
     */
    private List<ReclamationCostFamily> families;
    private ReclamationCostSide side;
    private boolean customizable;

    ReclamationCostViewType(final int resource, final boolean customizable, final List<ReclamationCostFamily> families, final ReclamationCostSide side) {
        this.resource = resource;
        this.customizable = customizable;
        this.families = families;
        this.side = side;
    }

    public static boolean matchesArea(final ReclamationCostViewType reclamationCostViewType, final ReclamationCostArea reclamationCostArea) {
        return reclamationCostViewType.isOfType(reclamationCostArea);
    }

    public static void loadLabel(final Context context, final ReclamationCostViewType reclamationCostViewType) {
        applyLabel(context, reclamationCostViewType);
    }

    private boolean isOfType(final ReclamationCostArea reclamationCostArea) {
        return reclamationCostArea.getViewType() == this;
    }

    private static void applyLabel(final Context context, final ReclamationCostViewType reclamationCostVehicleCategory) {
        // There is no -1 check here, so each constant needs a real string resource for getString.
        reclamationCostVehicleCategory.label = context.getString(reclamationCostVehicleCategory.resource);
    }

    /**
     * Builds a new list on each call, in ReclamationCostArea declaration order; a view type that
     * no area points at yields an empty list.
     */
    public List<ReclamationCostArea> getAreas() {
        return Arrays.stream(ReclamationCostArea.values())
                .filter(area -> matchesArea(this, area))
                .collect(Collectors.toList());
    }

    public List<ReclamationCostFamily> getFamilies() {
        return families;
    }

    public List<String> getFamilyCodes() {
        return families.stream()
                .map(family -> family.name())
                .collect(Collectors.toList());
    }

    /**
     * Labels come from each family's getLabel in the same order as getFamilyCodes, so the two
     * lists line up index by index.
     */
    public List<String> getFamilyLabels() {
        return families.stream()
                .map(family -> family.getLabel())
                .collect(Collectors.toList());
    }

    public String getLabel() {
        return label;
    }

    public ReclamationCostSide getSide() {
        return side;
    }

    public boolean isCustomizable() {
        return customizable;
    }

    @Override
    public String toString() {
        return (label != null) ? label : name();
    }

    public static List<ReclamationCostViewType> values(final Context context) {
        // Unlike ReclamationCostVehicleCategory, all constants get their label here, and the list
        // is a fixed-size view over a fresh values() array.
        List<ReclamationCostViewType> values = Arrays.asList(values());

        values.stream()
                .forEach(value -> {
                    loadLabel(context, value);
                });

        return values;
    }
}

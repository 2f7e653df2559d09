/*
 * Lists the families a reclamation cost can belong to, each with a string resource for its display
 * label. get finds a family by exact enum name after values(context) has loaded localized labels
 * onto every constant. toString shows that label, or the enum name before any load.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum ReclamationCostFamily {
    BODY_CAR(R.string.body_car_label),
    BACK_BODY_CAR(R.string.back_body_car_label),
    FRONT_BODY_CAR(R.string.front_body_car_label),
    SIDE_BODY_CAR(R.string.side_body_car_label),
    INSIDE(R.string.inside_label),
    MECHANICAL(R.string.mechanical_label),
    PACKAGE(R.string.package_label),
    ROOF(R.string.roof_family_label),
    OTHERS(R.string.others_label),
    TIRES(R.string.tires_label);

    /**
     * Shortcut to match only a name
     * @param name value to check
     * @param familyReclamationCost family to be checked
     * @return true in case of match otherwise false
     */
    static boolean matchesName(final String name, final ReclamationCostFamily familyReclamationCost) {
        // Case-sensitive comparison, so a null name matches nothing.
        return familyReclamationCost.name().equals(name);
    }

    static void loadLabel(final Context context, final ReclamationCostFamily reclamationCostFamily) {
        reclamationCostFamily.label = context.getString(reclamationCostFamily.resource);
    }

    public static ReclamationCostFamily get(final String family, final Context context) {
        // Returns null when no family has that name. For example, "tires" finds nothing while
        // "TIRES" gives TIRES.
        return values(context).stream().filter(costFamily -> matchesName(family, costFamily)).findFirst().orElse(null);
    }

    private String label;
    private int resource;

    ReclamationCostFamily(final int resource) {
        this.resource = resource;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label == null ? name() : label;
    }

    public static List<ReclamationCostFamily> values(final Context context) {
        final List<ReclamationCostFamily> costFamilies = Arrays.asList(values());
        // Writes labels onto the shared constants on every call, using the given Context.
        costFamilies.stream().forEach(costFamily -> loadLabel(context, costFamily));
        return costFamilies;
    }
}

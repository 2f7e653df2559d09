/*
 * Lists the vehicle categories used for reclamation costs, each tied to a string resource whose
 * text is loaded into a label stored on the constant itself. values(context) returns every
 * constant but fills labels only for those isSelectable accepts. get resolves a name through that
 * list, so each lookup also refreshes the labels of the current categories. COMPACT_CAR and
 * LUXERY_CAR remain declared, but get never returns them and maps them to FAMILY_CAR and SUV.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum ReclamationCostVehicleCategory {
    CITY_CAR(R.string.data_reclamation_cost_vehicle_category_city_car),
    @Deprecated
    COMPACT_CAR(R.string.data_reclamation_cost_vehicle_category_compact_car),
    FAMILY_CAR(R.string.data_reclamation_cost_vehicle_category_family_car),
    @Deprecated
    LUXERY_CAR(R.string.data_reclamation_cost_vehicle_category_luxery_car),
    SUV(R.string.data_reclamation_cost_vehicle_category_suv),
    VUL(R.string.data_reclamation_cost_vehicle_category_vul);

    private int resource;
    /**
     * Lives on the enum constant, so it is shared by the whole process; it stays null until
     * applyLabel runs, and the last Context used decides its text.
     */
    private String label;

    ReclamationCostVehicleCategory(int resource) {
        this.resource = resource;
    }

    public static boolean hasName(String name, ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        return matchesName(name, reclamationCostVehicleCategory);
    }

    public static boolean isSelectable(ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        return notCompactOrLuxery(reclamationCostVehicleCategory);
    }

    public static void loadLabel(Context context, ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        applyLabel(context, reclamationCostVehicleCategory);
    }

    /**
     * Matching is exact and case-sensitive on the constant name: "SUV" returns SUV, while "suv" or
     * null returns null, and "COMPACT_CAR" returns FAMILY_CAR.
     */
    public static ReclamationCostVehicleCategory get(final String name, final Context context) {
        ReclamationCostVehicleCategory reclamationCostVehicleCategory = values(context).stream()
                .filter(cat -> hasName(name, cat))
                .findFirst()
                .orElse(null);

        // Deprecated categories are replaced by their current equivalents
        if (COMPACT_CAR.equals(reclamationCostVehicleCategory)) {
            reclamationCostVehicleCategory = FAMILY_CAR;
        }
        if (LUXERY_CAR.equals(reclamationCostVehicleCategory)) {
            reclamationCostVehicleCategory = SUV;
        }

        return reclamationCostVehicleCategory;
    }

    private static boolean matchesName(final String name, final ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        return reclamationCostVehicleCategory.name().equals(name);
    }

    private static boolean notCompactOrLuxery(final ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        return !Arrays.asList(
                COMPACT_CAR,
                LUXERY_CAR
        ).contains(reclamationCostVehicleCategory);
    }

    private static void applyLabel(final Context context, final ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        // A resource of -1 gives an empty label without touching the Context.
        reclamationCostVehicleCategory.label = (reclamationCostVehicleCategory.resource != -1) ? context.getString(reclamationCostVehicleCategory.resource) : "";
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // Deprecated categories never get a label from values(context), so they print as their
        // name unless loadLabel was called on them directly.
        return (label != null) ? label : name();
    }

    /**
     * The returned list still contains the deprecated constants; only their label loading is
     * skipped.
     */
    public static List<ReclamationCostVehicleCategory> values(final Context context) {
        List<ReclamationCostVehicleCategory> values = Arrays.stream(values()).collect(Collectors.toList());

        // Labels are only loaded for the categories that are not deprecated
        values.stream()
                .filter(value -> ReclamationCostVehicleCategory.isSelectable(value))
                .forEach(value -> {
                    loadLabel(context, value);
                });

        return values;
    }
}

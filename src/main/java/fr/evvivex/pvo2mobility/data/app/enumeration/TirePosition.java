/*
 * Lists tire positions with their label resources. values(context) loads every label onto the
 * shared constants. get resolves an exact constant name through that list, so each lookup also
 * refreshes the labels.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum  TirePosition {
    AVG(R.string.data_tire_localisation_avg),
    AVD(R.string.data_tire_localisation_avd),
    ARG(R.string.data_tire_localisation_arg),
    ARD(R.string.data_tire_localisation_ard),
    RS(R.string.data_tire_localisation_rs);

    private String label;
    private int resource;

    TirePosition(final int resource) {
        this.resource = resource;
    }

    public static void loadLabel(final Context context, final TirePosition tirePosition) {
        applyLabel(context, tirePosition);
    }

    public static boolean hasName(final String name, final TirePosition tirePosition) {
        return matchesName(name, tirePosition);
    }

    /**
     * Returns null for an unknown name, a name in another case, or a null name, since matching
     * uses name().equals.
     */
    public static TirePosition get(final String name, final Context context) {
        return values(context).stream()
                .filter(tirePosition -> matchesName(name, tirePosition))
                .findFirst()
                .orElse(null);
    }

    private static boolean matchesName(final String name, final TirePosition tirePosition) {
        return tirePosition.name().equals(name);
    }

    private static void applyLabel(final Context context, final TirePosition tirePosition) {
        // The label is stored on the constant, so a later call with another Context replaces it
        // for every holder of that constant.
        tirePosition.label = (tirePosition.resource != -1) ? context.getString(tirePosition.resource) : "";
    }

    /**
     * toString is not overridden, so it returns the name, such as AVG, not this label.
     */
    public String getLabel() {
        return label;
    }

    public static List<TirePosition> values(final Context context) {
        List<TirePosition> values = Arrays.asList(values());

        values.stream()
                .forEach(value -> {
                    loadLabel(context, value);
                });

        return values;
    }
}

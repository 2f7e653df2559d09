/*
 * Lists tire size ranges with their label resources. Each call to values(context), including the
 * one inside get, reloads every label onto the shared constants with the given Context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum  TireSize {
    LESS_THAN_15_INCHES(R.string.data_tire_tiresize_less_than_15_inches),
    FROM_15_TO_17_INCHES(R.string.data_tire_tiresize_from_15_to_17_inches),
    FROM_18_TO_20_INCHES(R.string.data_tire_tiresize_from_18_to_20_inches),
    GREATER_THAN_20_INCHES(R.string.data_tire_tiresize_greater_than_20_inches);

    private String label;
    private int resource;

    TireSize(final int resource) {
        this.resource = resource;
    }

    public static void loadLabel(final Context context, final TireSize tireSize) {
        applyLabel(context, tireSize);
    }

    public static boolean hasName(final String name, final TireSize tireSize) {
        return matchesName(name, tireSize);
    }

    /**
     * Matching is exact and case-sensitive on the constant name, for example
     * "FROM_15_TO_17_INCHES"; anything else, including null, returns null.
     */
    public static TireSize get(final String name, final Context context) {
        return values(context).stream()
                .filter(tireSize -> matchesName(name, tireSize))
                .findFirst()
                .orElse(null);
    }

    private static boolean matchesName(final String name, final TireSize tireSize) {
        return tireSize.name().equals(name);
    }

    private static void applyLabel(final Context context, final TireSize tireSize) {
        // The label is stored on the constant, so it persists after this call and is shared by
        // every user of the constant.
        tireSize.label = (tireSize.resource != -1) ? context.getString(tireSize.resource) : "";
    }

    /**
     * Returns null until a label has been loaded; toString is not overridden, so it still returns
     * the constant name.
     */
    public String getLabel() {
        return label;
    }

    public static List<TireSize> values(final Context context) {
        List<TireSize> values = Arrays.asList(values());

        values.stream()
                .forEach(value -> {
                    loadLabel(context, value);
                });

        return values;
    }
}

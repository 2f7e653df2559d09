/*
 * Lists tire states, each with a lowercase stored value used for lookup and a label resource.
 * values(context) loads all labels onto the shared constants. get resolves by the stored value
 * rather than by the constant name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum  TireState {
    GOOD("bon", R.string.data_tire_tirestate_good),
    MEDIUM("moyen", R.string.data_tire_tirestate_medium),
    BAD("mauvais", R.string.data_tire_tirestate_bad);

    private String label;
    private String value;
    private int resource;

    TireState(final String value, final int resource) {
        this.value = value;
        this.resource = resource;
    }

    public static boolean hasValue(final String value, final TireState tireState) {
        return matchesValue(value, tireState);
    }

    public static void loadLabel(final Context context, final TireState tireState) {
        applyLabel(context, tireState);
    }

    /**
     * Unlike the other lookups here, a miss throws NoSuchElementException from Optional.get
     * instead of returning null: get("bon", context) returns GOOD, while get("GOOD", context)
     * throws.
     */
    public static TireState get(final String value, final Context context) {
        return values(context).stream()
                .filter(tireState -> matchesValue(value, tireState))
                .findFirst()
                .get();
    }

    private static boolean matchesValue(final String value, final TireState tireState) {
        // equals is called on the stored value, so a null argument yields false rather than an
        // exception.
        return tireState.value.equals(value);
    }

    private static void applyLabel(final Context context, final TireState tireState) {
        tireState.label = context.getString(tireState.resource);
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Falls back to the constant name until a label has been loaded.
        return (label != null) ? label : name();
    }

    public static List<TireState> values(final Context context) {
        List<TireState> values = Arrays.asList(values());

        values.stream()
                .forEach(value -> {
                    loadLabel(context, value);
                });

        return values;
    }
}

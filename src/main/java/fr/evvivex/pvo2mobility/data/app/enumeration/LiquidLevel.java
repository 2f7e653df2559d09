/*
 * Defines liquid-level constants, each with a stored value string used for matching and a string
 * resource for its display label. values(context) feeds every constant to a LiquidLevelConsumer,
 * and get filters that list with a LiquidLevelFilter built from the name. Labels live on the
 * shared constants and stay null until loaded.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum LiquidLevel {
    CORRECT("correct", R.string.value_liquid_level_correct),
    INSUFFICIENT("insuffisant", R.string.value_liquid_level_insufficient),
    NOT_CHECKED("non-vérifié", R.string.value_liquid_level_not_checked);

    private String value;
    private int resource;

    private String label;

    LiquidLevel(String value, int resource) {
        this.value = value;
        this.resource = resource;
    }

    public static void loadLabel(Context context, LiquidLevel liquidLevel) {
        liquidLevel.label = context.getString(liquidLevel.resource);
    }

    public static List<LiquidLevel> values(Context context) {
        List<LiquidLevel> liquidLevels = Arrays.asList(LiquidLevel.values());

        liquidLevels.stream().forEach(new LiquidLevelConsumer(context));

        return liquidLevels;
    }

    /**
     * Optional.get() throws NoSuchElementException when no constant passes the filter; there is no
     * fallback constant here.
     */
    public static LiquidLevel get(String name, Context context) {
        return (LiquidLevel) values(context)
                .stream()
                .filter(new LiquidLevelFilter(name))
                .findFirst()
                .get();
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares against the stored value, not the enum name: matchesName("insuffisant",
     * INSUFFICIENT) is true, but matchesName("INSUFFICIENT", INSUFFICIENT) is false, and a null
     * name gives false.
     */
    public static boolean matchesName(String name, LiquidLevel liquidLevel) {
        return liquidLevel.value.equals(name);
    }

    @Override
    public String toString() {
        return null != label ? label : this.name();
    }
}

package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

/**
 * BOTH can still be found by name but is left out of selectableValues. No ReclamationCostArea is
 * declared with it.
 */
public enum ReclamationCostSide {
    BOTH(R.string.both_label),
    LEFT(R.string.left_label),
    RIGHT(R.string.right_label);

    /**
     * Sets the label of a reclamation cost side from its resource
     *
     * @param context Android context
     * @param reclamationCostSide side to update
     */
    static void loadLabel(final Context context, final ReclamationCostSide reclamationCostSide) {
        reclamationCostSide.label = context.getString(reclamationCostSide.resource);
    }

    /**
     * Shortcut to match only a name
     *
     * @param name                 value to check
     * @param reclamationCostSide object to be checked
     * @return true in case of match, otherwise false
     */
    static boolean matchesName(final String name, final ReclamationCostSide reclamationCostSide) {
        return reclamationCostSide.name().equals(name);
    }

    /**
     * Sets the label of a selectable side from its resource
     *
     * @param context Android context
     * @param reclamationCostSide side to update
     */
    static void loadSelectableLabel(final Context context, final ReclamationCostSide reclamationCostSide) {
        // This does the same resolution as loadLabel and writes the same shared field, so a side's
        // label is identical in the selectable and full lists.
        reclamationCostSide.label = context.getString(reclamationCostSide.resource);
    }

    /**
     * @param side  name of the side to look for
     * @param context Android context
     * @return null in case of no entity found, otherwise item
     */
    public static ReclamationCostSide get(final String side, final Context context) {
        // The match is on the exact, case-sensitive name. Returns null for unknown or null input.
        return values(context).stream().filter(reclamationCostSide -> matchesName(side, reclamationCostSide)).findFirst().orElse(null);
    }

    /**
     * @return list of sides exclude BOTH
     */
    public static List<ReclamationCostSide> selectableValues(final Context context) {
        // Only LEFT and RIGHT are offered for selection, and the returned list is fixed-size.
        final List<ReclamationCostSide> values = Arrays.asList(LEFT, RIGHT);
        values.stream().forEach(reclamationCostSide -> loadSelectableLabel(context, reclamationCostSide));

        return values;
    }

    private String label;
    private int resource;

    ReclamationCostSide(final int resource) {
        this.resource = resource;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Loads labels for all three sides, BOTH included, on every call.
     */
    public static List<ReclamationCostSide> values(final Context context) {
        final List<ReclamationCostSide> reclamationCostSides = Arrays.asList(values());
        reclamationCostSides.stream().forEach(reclamationCostSide -> loadLabel(context, reclamationCostSide));
        return reclamationCostSides;
    }
}

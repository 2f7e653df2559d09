/*
 * Lists the operations applicable to a reclamation cost, each with a string resource for its label
 * and a color resource id. get looks an operation up by enum name through values(context). That
 * call writes localized labels onto the shared constants before filtering, so labels are set after
 * any get call.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum ReclamationCostOperation {
    REPLACEMENT(R.string.replacement_label, R.color.colorOperationReplacement),
    PAINTING(R.string.painting_label, R.color.colorOperationPainting),
    REPAIRING(R.string.repairing_label, R.color.colorOperationRepairing);

    static void loadLabel(final Context context, final ReclamationCostOperation reclamationCostOperation) {
        reclamationCostOperation.label = context.getString(reclamationCostOperation.resource);
    }

    /**
     * Shortcut to match only a name
     *
     * @param name                   value to check
     * @param reclamationCostOperation object to be checked
     * @return true in case of match, otherwise false
     */
    static boolean matchesName(final String name, final ReclamationCostOperation reclamationCostOperation) {
        // Exact, case-sensitive comparison with the enum name.
        return reclamationCostOperation.name().equals(name);
    }

    public static ReclamationCostOperation get(final String value, final Context context) {
        // Returns null when no operation has that name. For example, "painting" gives null and
        // "PAINTING" gives PAINTING.
        return values(context).stream().filter(operation -> matchesName(value, operation)).findFirst().orElse(null);
    }

    private String label;
    private int resource;
    /**
     * A color resource id, returned unchanged by getColor, so an actual color value still has to
     * be resolved through resources.
     */
    private int color;

    ReclamationCostOperation(final int resource, final int color) {
        this.resource = resource;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // Shows the enum name until a label has been loaded.
        return label == null ? name() : label;
    }

    public static List<ReclamationCostOperation> values(final Context context) {
        final List<ReclamationCostOperation> reclamationCostOperations = Arrays.asList(values());
        // Refreshes the labels of all three constants from the given Context on each call.
        reclamationCostOperations.stream().forEach(operation -> loadLabel(context, operation));
        return reclamationCostOperations;
    }
}

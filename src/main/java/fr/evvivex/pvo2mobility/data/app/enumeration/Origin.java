/*
 * Defines origin constants, each holding an integer passed to context.getString for its label.
 * values(context, includeOriginVoid) first filters with OriginFlagFilter, then loads labels only
 * on the kept constants through OriginLabelLoader. get always builds the list without VOID and
 * matches exact enum names with OriginNameMatcher.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public enum Origin {
    VOID(2131886597),
    BUY_BACK(2131886327),
    CONSIGNMENT(2131886334),
    DEMO_VEHICLE(2131886345),
    DESTRUCTION(2131886350),
    DIRECT_PURCHASE(2131886351),
    CASH_PURCHASE(2131886328),
    GROUP_PURCHASE(2131886357),
    INTERNAL_RENT(2131886358),
    INVOLUNTARY_PURCHASE(2131886359),
    LEASE_WITH_PURCHASE_OPTION(2131886371),
    MAKER(2131886375),
    NEW_CAR_TRADEIN(2131886376),
    USED_CAR_TRADEIN(2131886596);

    private String label;

    private int resource;

    Origin(int resource) {
        this.resource = resource;
    }

    /**
     * Keeps every non-VOID constant and keeps VOID only when the flag is set: passesFilter(false,
     * VOID) is false, passesFilter(false, MAKER) is true.
     */
    public static boolean passesFilter(boolean includeOriginVoid, Origin origin) {
        return includeOriginVoid || origin != VOID;
    }

    public static void loadLabel(Context context, Origin origin) {
        int resource = origin.resource;
        // A resource of -1 yields an empty label instead of a getString call.
        origin.label = resource != -1 ? context.getString(resource) : "";
    }

    /**
     * Labels are loaded only for constants that pass the filter, so with the flag false VOID's
     * label is left untouched.
     */
    public static List<Origin> values(Context context, boolean includeOriginVoid) {
        List<Origin> origins = (List<Origin>) Arrays
                .asList(Origin.values())
                .stream()
                .filter(new OriginFlagFilter(includeOriginVoid))
                .collect(Collectors.toList());

        origins.stream().forEach(new OriginLabelLoader(context));

        return origins;
    }

    /**
     * Searches the list built without VOID, so get("VOID", ctx) returns null, as does any name
     * that is not an exact constant name.
     */
    public static Origin get(String name, Context context) {
        Optional<Origin> operatorMatchingName = values(context, false)
                .stream()
                .filter(new OriginNameMatcher(name))
                .findFirst();

        return operatorMatchingName.isPresent() ?
                operatorMatchingName.get() : null;
    }

    public String getLabel() {
        return label;
    }

    public static boolean matchesName(String name, Origin file) {
        return file.name().equals(name);
    }

    @Override
    public String toString() {
        return null != label ? label : this.name();
    }
}

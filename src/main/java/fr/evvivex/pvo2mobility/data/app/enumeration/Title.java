/*
 * Lists seventeen forms of address, each tied to a string resource whose text is resolved into the
 * shared enum constant. values(context) loads every constant's label through a TitleLabelLoader,
 * and get searches that freshly loaded list with a TitleNameMatcher. isPrivatePerson splits the
 * constants into eight that give TRUE and nine that give FALSE, and toString shows the label once
 * loaded.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.Collection;

import java.util.Arrays;
import java.util.List;

public enum Title {
    ASSOCIATION(2131886572),
    COMPANY(2131886573),
    DOCTOR(2131886574),
    EMBASSY(2131886575),
    ESTABLISHMENT(2131886576),
    EXCELLENCE(2131886577),
    GARAGE(2131886578),
    MASTER(2131886579),
    MESSRS(2131886580),
    MMES(2131886581),
    MR(2131886582),
    MR_AND_MRS(2131886583),
    MR_OR_MRS(2131886584),
    MRS_AND_MR(2131886585),
    MRS_OR_MR(2131886586),
    MS(2131886587),
    OFFICE(2131886588);

    private int resource;
    private String label;

    Title(int resource) {
        this.resource = resource;
    }

    /**
     * Get the {@link Title} whose name equals the given value
     *
     * @param label   {@link String}
     * @param context {@link Context}
     * @return {@link Title}, or null if none matches
     */
    public static Title get(String label, Context context) {
        // The cast is needed because the raw TitleNameMatcher makes filter return a raw Stream, so
        // orElse yields Object; every call reloads all labels first.
        return (Title) values(context).stream().filter(new TitleNameMatcher(label)).findFirst().orElse(null);
    }

    /**
     * Null in gives null out, not FALSE, so unboxing the result to boolean throws
     * NullPointerException; MR or MS give TRUE, COMPANY or GARAGE give FALSE, and any constant not
     * listed falls to the TRUE default.
     */
    public static Boolean isPrivatePerson(Title title) {
        if (title == null) {
            return null;
        }
        switch (title) {
            case COMPANY:
            case ASSOCIATION:
            case GARAGE:
            case EXCELLENCE:
            case OFFICE:
            case DOCTOR:
            case EMBASSY:
            case ESTABLISHMENT:
            case MASTER:
                return Boolean.FALSE;
            default:
                return Boolean.TRUE;
        }
    }

    /**
     * Returns null when get finds no matching title; as a side effect, all labels are reloaded
     * from the given context.
     */
    public static Boolean isPrivatePerson(String label, Context context) {
        Title title = get(label, context);
        return isPrivatePerson(title);
    }

    /**
     * Exact, case-sensitive comparison: isNamed("MR", MR) is true, isNamed("Mr", MR) is false; a
     * null title throws NullPointerException.
     */
    public static boolean isNamed(String name, Title title) {
        return title.name().equals(name);
    }

    private static void resolveLabel(Context context, Title title) {
        // Writes into the enum constant itself, so the label is shared by every user of that
        // constant in the process and reflects the context's configuration at the last load.
        title.label = context.getString(title.resource);
    }

    public String getLabel() {
        return label;
    }

    public static void loadLabel(Context context, Title title) {

        resolveLabel(context, title);

    }

    public static List<Title> values(Context context) {
        // Arrays.asList over the fresh array from values() gives a fixed-size list, so add or
        // remove on the result throws UnsupportedOperationException.
        List<Title> titles = Arrays.asList(values());
        titles.stream().forEach(new TitleLabelLoader(context));
        return titles;
    }

    @Override
    public String toString() {
        // Falls back to the constant name until a label is loaded, so MR prints as "MR" before
        // values(context) or loadLabel has run.
        return this.label == null ? this.name() : label;
    }
}

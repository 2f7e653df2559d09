/*
 * Defines kind constants, each pairing a numeric dash id with a string resource for its display
 * label. values(context) passes every constant to a KindConsumer built with the context. get(name,
 * context) filters that list with a KindFilter built from the name. The label is mutable state on
 * shared enum singletons, so loading it once changes what every later caller sees.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum Kind {
    VOID(0, R.string.value_kind_void),
    VP(1, R.string.value_kind_vp),
    VU(2, R.string.value_kind_vu),
    MOTO(4, R.string.value_kind_moto),
    TRR(6, R.string.value_kind_trr),
    CAM(12, R.string.value_kind_cam),
    VTTE(18, R.string.value_kind_vtte),
    VTTEU(19, R.string.value_kind_vtteu),
    QUAD(22, R.string.value_kind_quad);

    /**
     * Stays null until loadLabel runs, and toString relies on that null to fall back to the
     * constant name.
     */
    private String label;
    private int dashId;
    private int resource;

    Kind(int dashId, int resource) {
        this.dashId = dashId;
        this.resource = resource;
    }

    public int getDashId() {
        return dashId;
    }

    public String getLabel() {
        return label;
    }

    public static boolean matchesName(String name, Kind kind) {
        return kind.name().equals(name);
    }

    public static void loadLabel(Context context, Kind kind) {
        kind.label = context.getString(kind.resource);
    }

    /**
     * orElse(VOID) means an unmatched name, including a null one, yields VOID rather than null.
     */
    public static Kind get(String name, Context context) {
        return (Kind) values(context)
                .stream()
                .filter(new KindFilter(name))
                .findFirst()
                .orElse(VOID);
    }

    @Override
    public String toString() {
        // Before labels are loaded this prints the enum name, e.g. MOTO; afterwards it prints the
        // text loaded from its resource.
        return null != label ? label : this.name();
    }


    public static List<Kind> values(Context context) {
        // Arrays.asList wraps the fresh array from Kind.values(), so the list is fixed-size: add
        // or remove throws.
        List<Kind> kinds = Arrays.asList(Kind.values());

        kinds.stream().forEach(new KindConsumer(context));

        return kinds;
    }

}

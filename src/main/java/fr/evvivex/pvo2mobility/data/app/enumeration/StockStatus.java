/*
 * Maps stock status codes to string resources and loads their labels onto the constants through
 * values(context). get also calls values(context), so each lookup refreshes every label with the
 * given Context. EMPTY is what get returns when no name matches.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public enum  StockStatus {
    /**
     * The -1 resource makes applyLabel set an empty label instead of calling getString.
     */
    EMPTY(-1),
    PO(R.string.flag_stock_po),
    PR(R.string.flag_stock_pr),
    ST(R.string.flag_stock_st),
    DV(R.string.flag_stock_dv),
    IM(R.string.flag_stock_im),
    CL(R.string.flag_stock_cl),
    LI(R.string.flag_stock_li);

    private int resource;
    private String label;

    StockStatus(int resource) {
        this.resource = resource;
    }

    public static void loadLabel(final Context context, final StockStatus stockStatus) {
        applyLabel(context, stockStatus);
    }

    public static boolean hasName(String name, StockStatus stockStatus) {
        return matchesName(name, stockStatus);
    }

    public static StockStatus get(final String name, final Context context) {
        Optional optional = values(context).stream().filter(value -> matchesName(name, value)).findFirst();
        // For example, get("ST", context) returns ST, while "st", "XX" or null return EMPTY, so
        // callers never receive null.
        return optional.isPresent() ? StockStatus.class.cast(optional.get()) : EMPTY;
    }

    private static boolean matchesName(final String name, final StockStatus stockStatus) {
        return stockStatus.name().equals(name);
    }

    private static void applyLabel(final Context context, final StockStatus stockStatus) {
        stockStatus.label = (stockStatus.resource != -1) ? context.getString(stockStatus.resource) : "";
    }

    public String getLabel() {
        return label;
    }

    /**
     * A label set here is overwritten the next time values(context), get or loadLabel runs for
     * this constant.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return (label != null) ? label : name();
    }

    public static List<StockStatus> values(final Context context) {
        List<StockStatus> values = Arrays.asList(values());

        values.stream()
                .forEach(value -> {
                    loadLabel(context, value);
                });

        return values;
    }
}

package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.Arrays;

/**
 * Names of different options in study:
 * - estimated cost
 * - quotation cost
 * - real cost
 */
public enum ReclamationCostType {
    /**
     * field and category are plain string keys returned as-is. This enum needs no context and has
     * no label.
     */
    ESTIMATED("reclamationCostsEstimated", "estimatedFreCategory"),
    QUOTATION("reclamationCostsQuotation", "quotationFreCategory"),
    REAL("reclamationCostsActual", "realFreCategory");

    static boolean matchesName(final String name, final ReclamationCostType reclamationCostType) {
        // The match ignores case, so "real" and "REAL" both give REAL. A null name matches
        // nothing.
        return reclamationCostType.name().equalsIgnoreCase(name);
    }
    /**
     * @param value name to look for, ignoring case
     * @return null in case of no entity found, otherwise item
     */
    public static ReclamationCostType get(final String value) {
        return Arrays.stream(values()).filter(type -> matchesName(value, type)).findFirst().orElse(null);
    }

    private String field;
    private String category;

    ReclamationCostType(final String field, final String category) {
        this.field = field;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getField() {
        return field;
    }
}

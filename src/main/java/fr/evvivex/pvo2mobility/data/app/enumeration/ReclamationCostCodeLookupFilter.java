/*
 * Predicate over ReclamationCostCode values that keeps a key fixed at construction and answers
 * each test through ReclamationCostCode.matchesLabel, not matchesName, with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostCodeLookupFilter implements Predicate<ReclamationCostCode> {

    public final String key;

    public ReclamationCostCodeLookupFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(ReclamationCostCode reclamationCostCode) {
        return ReclamationCostCode.matchesLabel(key, reclamationCostCode);
    }
}

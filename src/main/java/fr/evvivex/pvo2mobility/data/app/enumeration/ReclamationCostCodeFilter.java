/*
 * Predicate over ReclamationCostCode values that keeps a key fixed at construction and answers
 * each test through ReclamationCostCode.matchesName with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostCodeFilter implements Predicate<ReclamationCostCode> {

    public final String key;

    public ReclamationCostCodeFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(ReclamationCostCode reclamationCostCode) {
        return ReclamationCostCode.matchesName(key, reclamationCostCode);
    }
}

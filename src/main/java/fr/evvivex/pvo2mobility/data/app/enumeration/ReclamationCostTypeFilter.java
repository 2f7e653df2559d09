/*
 * Predicate over ReclamationCostType values that keeps a key fixed at construction and answers
 * each test through ReclamationCostType.matchesName with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostTypeFilter implements Predicate<ReclamationCostType> {

    public final String key;

    public ReclamationCostTypeFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(ReclamationCostType reclamationCostType) {
        return ReclamationCostType.matchesName(key, reclamationCostType);
    }
}

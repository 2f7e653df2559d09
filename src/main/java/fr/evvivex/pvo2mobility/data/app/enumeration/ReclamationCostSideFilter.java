/*
 * Predicate over ReclamationCostSide values that keeps a key fixed at construction and answers
 * each test through ReclamationCostSide.matchesName with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostSideFilter implements Predicate<ReclamationCostSide> {

    public final String key;

    public ReclamationCostSideFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(ReclamationCostSide reclamationCostSide) {
        return ReclamationCostSide.matchesName(key, reclamationCostSide);
    }
}

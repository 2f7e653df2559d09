/*
 * Predicate over ReclamationCostFamily values that keeps a key fixed at construction and answers
 * each test through ReclamationCostFamily.matchesName with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostFamilyFilter implements Predicate<ReclamationCostFamily> {

    public final String key;

    public ReclamationCostFamilyFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(ReclamationCostFamily reclamationCostFamily) {
        return ReclamationCostFamily.matchesName(key, reclamationCostFamily);
    }
}

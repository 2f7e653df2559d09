/*
 * Predicate over ReclamationCostOperation values that keeps a key fixed at construction and
 * answers each test through ReclamationCostOperation.matchesName with that key, for stream or
 * collection filtering.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostOperationFilter implements Predicate<ReclamationCostOperation> {

    public final String key;

    public ReclamationCostOperationFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(ReclamationCostOperation reclamationCostOperation) {
        return ReclamationCostOperation.matchesName(key, reclamationCostOperation);
    }
}

/*
 * Predicate over Classification values that holds a key fixed at construction and answers each
 * test through Classification.nameMatches with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ClassificationFilter implements Predicate<Classification> {

    public final String key;

    public ClassificationFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Classification classification) {
        return Classification.nameMatches(key, classification);
    }
}

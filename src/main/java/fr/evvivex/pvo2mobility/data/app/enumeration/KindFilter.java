/*
 * Predicate over Kind values that keeps a key fixed at construction and answers each test through
 * Kind.matchesName.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class KindFilter implements Predicate<Kind> {

    public final String key;

    public KindFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Kind kind) {
        return Kind.matchesName(key, kind);
    }
}

/*
 * Raw Predicate that tests each Origin for an exact, case-sensitive enum name match against the
 * stored name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class OriginNameMatcher implements Predicate {
    public final String name;

    public OriginNameMatcher(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object origin) {
        return Origin.matchesName(this.name, (Origin) origin);
    }
}

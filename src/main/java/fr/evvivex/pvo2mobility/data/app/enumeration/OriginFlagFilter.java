/*
 * Raw Predicate that applies Origin.passesFilter with the stored flag, dropping VOID unless the
 * flag is true.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class OriginFlagFilter implements Predicate {
    public final boolean flag;

    public OriginFlagFilter(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean test(Object origin) {
        return Origin.passesFilter(this.flag, (Origin) origin);
    }
}

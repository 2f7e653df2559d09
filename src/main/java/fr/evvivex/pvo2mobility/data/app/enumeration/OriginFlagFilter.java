package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

/**
 * Raw Predicate that applies Origin.passesFilter with the stored flag.
 */
public final class OriginFlagFilter implements Predicate {
    public final boolean flag;

    public OriginFlagFilter(boolean z) {
        this.flag = z;
    }

    @Override
    public final boolean test(Object obj) {
        return Origin.passesFilter(this.flag, (Origin) obj);
    }
}

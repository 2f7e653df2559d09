package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

/**
 * Raw Predicate; each element must be a WorkShopType or the cast fails.
 */
public final class WorkShopTypeNameMatcher implements Predicate {
    public final String name;

    public WorkShopTypeNameMatcher(String str) {
        this.name = str;
    }

    @Override
    public final boolean test(Object obj) {
        return WorkShopType.isNamed(this.name, (WorkShopType) obj);
    }
}

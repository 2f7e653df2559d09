/*
 * Raw Predicate that casts each element to WorkShopType and delegates to WorkShopType.isNamed with
 * the stored name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class WorkShopTypeNameMatcher implements Predicate {
    public final String name;

    public WorkShopTypeNameMatcher(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object workShopType) {
        return WorkShopType.isNamed(this.name, (WorkShopType) workShopType);
    }
}

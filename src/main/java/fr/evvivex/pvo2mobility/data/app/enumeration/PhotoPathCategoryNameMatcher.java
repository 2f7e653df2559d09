package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

/**
 * Raw Predicate matching on the PhotoPathCategory constant name via matchesName.
 */
public final class PhotoPathCategoryNameMatcher implements Predicate {
    public final String name;

    public PhotoPathCategoryNameMatcher(String str) {
        this.name = str;
    }

    @Override
    public final boolean test(Object obj) {
        return PhotoPathCategory.matchesName(this.name, (PhotoPathCategory) obj);
    }
}

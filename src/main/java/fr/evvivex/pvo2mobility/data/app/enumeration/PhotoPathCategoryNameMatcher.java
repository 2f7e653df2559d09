/*
 * Raw Predicate that tests each PhotoPathCategory for an exact, case-sensitive enum name match
 * against the stored name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class PhotoPathCategoryNameMatcher implements Predicate {
    public final String name;

    public PhotoPathCategoryNameMatcher(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object category) {
        return PhotoPathCategory.matchesName(this.name, (PhotoPathCategory) category);
    }
}

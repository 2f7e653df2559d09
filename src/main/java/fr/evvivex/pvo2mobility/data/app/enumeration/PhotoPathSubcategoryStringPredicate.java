/*
 * Stream filter that keeps an element when PhotoPathSubcategory.matchesName, given the name
 * captured at construction, returns true for it.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class PhotoPathSubcategoryStringPredicate implements Predicate {
    public final String name;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public PhotoPathSubcategoryStringPredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object subcategory) {
        // The stored name goes first and the element second; an element that is not a
        // PhotoPathSubcategory throws ClassCastException before matchesName runs.
        return PhotoPathSubcategory.matchesName(this.name, (PhotoPathSubcategory) subcategory);
    }
}

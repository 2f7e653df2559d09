/*
 * Holds a code and a label and acts as a raw Predicate for filtering PhotoPathFullCategory values,
 * handing each test to PhotoPathFullCategory.matches with both stored strings.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class PhotoPathFullCategoryFilter implements Predicate {
    public final String code;
    public final String label;

    public PhotoPathFullCategoryFilter(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object category) {
        // The element is cast first, so an element of another type throws ClassCastException
        // instead of returning false.
        return PhotoPathFullCategory.matches(this.code, this.label, (PhotoPathFullCategory) category);
    }
}

package fr.evvivex.pvo2mobility.data.app.enumeration;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that keeps a PhotoPathSubcategory when matchesName accepts the held string. Any
 * other element type throws a ClassCastException.
 */
public final class PhotoPathSubcategoryStringPredicate implements Predicate {
    public final String name;

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public PhotoPathSubcategoryStringPredicate(String str) {
        this.name = str;
    }

    @Override
    public final boolean test(Object obj) {
        return PhotoPathSubcategory.matchesName(this.name, (PhotoPathSubcategory) obj);
    }
}

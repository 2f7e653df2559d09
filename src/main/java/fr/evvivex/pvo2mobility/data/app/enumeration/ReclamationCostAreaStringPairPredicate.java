package fr.evvivex.pvo2mobility.data.app.enumeration;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that keeps a ReclamationCostArea when matchesCodeSide accepts the held code and
 * side together. Any other element type throws a ClassCastException.
 */
public final class ReclamationCostAreaStringPairPredicate implements Predicate {
    public final String code;
    public final String side;

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public ReclamationCostAreaStringPairPredicate(String str, String str2) {
        this.code = str;
        this.side = str2;
    }

    @Override
    public final boolean test(Object obj) {
        return ReclamationCostArea.matchesCodeSide(this.code, this.side, (ReclamationCostArea) obj);
    }
}

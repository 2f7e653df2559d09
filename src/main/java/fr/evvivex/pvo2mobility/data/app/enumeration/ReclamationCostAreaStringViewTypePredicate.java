package fr.evvivex.pvo2mobility.data.app.enumeration;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that keeps a ReclamationCostArea when matchesCodeAndViewType accepts both the held
 * code and view type. Both are fixed at construction and passed on unchanged.
 */
public final class ReclamationCostAreaStringViewTypePredicate implements Predicate {
    public final String code;
    public final ReclamationCostViewType viewType;

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public ReclamationCostAreaStringViewTypePredicate(String str, ReclamationCostViewType reclamationCostViewType) {
        this.code = str;
        this.viewType = reclamationCostViewType;
    }

    @Override
    public final boolean test(Object obj) {
        return ReclamationCostArea.matchesCodeAndViewType(this.code, this.viewType, (ReclamationCostArea) obj);
    }
}

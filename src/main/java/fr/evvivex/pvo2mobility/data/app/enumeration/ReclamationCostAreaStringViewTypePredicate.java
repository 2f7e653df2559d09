/*
 * Stream filter that keeps a ReclamationCostArea when ReclamationCostArea.matchesCodeAndViewType
 * accepts it for the code and ReclamationCostViewType pair captured at construction.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ReclamationCostAreaStringViewTypePredicate implements Predicate {
    public final String code;
    public final ReclamationCostViewType viewType;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ReclamationCostAreaStringViewTypePredicate(String code, ReclamationCostViewType reclamationCostViewType) {
        this.code = code;
        this.viewType = reclamationCostViewType;
    }

    @Override
    public final boolean test(Object area) {
        // Code is passed first, then view type, then the cast element; both stored values stay the
        // same for every element tested, and a wrongly typed element throws ClassCastException.
        return ReclamationCostArea.matchesCodeAndViewType(this.code, this.viewType, (ReclamationCostArea) area);
    }
}

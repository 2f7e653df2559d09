/*
 * Stream filter that keeps a ReclamationCostArea when ReclamationCostArea.matchesCodeSide accepts
 * it for the code and side pair fixed at construction.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ReclamationCostAreaStringPairPredicate implements Predicate {
    public final String code;
    public final String side;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ReclamationCostAreaStringPairPredicate(String code, String side) {
        this.code = code;
        this.side = side;
    }

    @Override
    public final boolean test(Object area) {
        // The arguments go as code, then side, then the cast element; swapping code and side at
        // construction changes which areas pass, and a non-ReclamationCostArea element throws
        // ClassCastException.
        return ReclamationCostArea.matchesCodeSide(this.code, this.side, (ReclamationCostArea) area);
    }
}

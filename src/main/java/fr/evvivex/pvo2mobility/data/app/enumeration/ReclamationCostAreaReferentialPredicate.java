/*
 * Stream filter that keeps a ReclamationCostArea when ReclamationCostArea.matchesReferential
 * accepts it against the ReclamationCostReferential captured at construction, so one referential
 * can select the matching areas from a stream.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ReclamationCostAreaReferentialPredicate implements Predicate {
    public final ReclamationCostReferential referential;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ReclamationCostAreaReferentialPredicate(ReclamationCostReferential reclamationCostReferential) {
        this.referential = reclamationCostReferential;
    }

    @Override
    public final boolean test(Object area) {
        // The referential is passed first and the cast element second; the same referential
        // instance is used for every element tested, and a wrongly typed element throws
        // ClassCastException.
        return ReclamationCostArea.matchesReferential(this.referential, (ReclamationCostArea) area);
    }
}

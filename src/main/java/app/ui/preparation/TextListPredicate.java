/*
 * Raw Predicate that captures a list and tests each String element against it through
 * PreparationActivity.matchesTextList.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class TextListPredicate implements Predicate {
    public final List texts;

    public TextListPredicate(List list) {
        this.texts = list;
    }

    @Override
    public final boolean test(Object siteId) {
        // Elements are cast to String, so a stream of any other type throws ClassCastException,
        // and the captured list is passed as the first argument.
        return PreparationActivity.matchesTextList(this.texts, (String) siteId);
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
}

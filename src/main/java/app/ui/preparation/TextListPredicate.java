package app.ui.preparation;

import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import j$.util.function.Predicate$_CC;

import java.util.List;
import java.util.function.Predicate;

/**
 * Tests each String against the captured list with matchesTextList. The list is stored by
 * reference, so later edits change the results. Non-String elements throw.
 */
public final class TextListPredicate implements Predicate {
    public final List texts;

    public TextListPredicate(List list) {
        this.texts = list;
    }

    @Override
    public final boolean test(Object obj) {
        return PreparationActivity.matchesTextList(this.texts, (String) obj);
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}

package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Fixes one Label at construction and tests each FilterableItem against it with matchesLabel,
 * label first and item second. Non-FilterableItem elements throw ClassCastException.
 */
public final class LabelItemMatcher implements Predicate {
    public final Label label;

    public LabelItemMatcher(Label label) {
        this.label = label;
    }

    @Override
    public final boolean test(Object obj) {
        return PreparationActivity.matchesLabel(this.label, (FilterableItem) obj);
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

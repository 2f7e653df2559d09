/*
 * Raw Predicate that fixes one Label and tests each FilterableItem against it through
 * PreparationActivity.matchesLabel.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class LabelItemMatcher implements Predicate {
    /**
     * Set at construction and never reassigned, so one matcher always tests against the same
     * Label.
     */
    public final Label label;

    public LabelItemMatcher(Label label) {
        this.label = label;
    }

    @Override
    public final boolean test(Object item) {
        // The Label is the first argument and the cast item the second, and an element that is not
        // a FilterableItem throws ClassCastException.
        return PreparationActivity.matchesLabel(this.label, (FilterableItem) item);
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

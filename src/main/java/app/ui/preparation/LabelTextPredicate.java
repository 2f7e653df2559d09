/*
 * Raw Predicate that fixes a text value and forwards each FilterableItemWithLabel, together with
 * that text, to PreparationActivity.matchesLabelText.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class LabelTextPredicate implements Predicate {
    public final String text;

    public LabelTextPredicate(String text) {
        this.text = text;
    }

    @Override
    public final boolean test(Object item) {
        // Elements must be FilterableItemWithLabel instances or the cast throws
        // ClassCastException, and the text is passed exactly as it was captured, null included.
        return PreparationActivity.matchesLabelText(this.text, (FilterableItemWithLabel) item);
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

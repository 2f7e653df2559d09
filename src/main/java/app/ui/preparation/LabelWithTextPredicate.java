/*
 * Stateless raw Predicate that forwards each FilterableItemWithLabel to
 * PreparationActivity.acceptItemWithLabel; it captures no text or other state, so one instance
 * serves every filter.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class LabelWithTextPredicate implements Predicate {
    @Override
    public final boolean test(Object item) {
        // An element that is not a FilterableItemWithLabel throws ClassCastException.
        return PreparationActivity.acceptItemWithLabel((FilterableItemWithLabel) item);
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

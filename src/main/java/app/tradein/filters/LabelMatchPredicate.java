/*
 * Keeps the labelled filter items for which TradeInActivity.matchesIdLabel answers true, given the
 * string fixed at construction. The string is passed first and the item second.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class LabelMatchPredicate implements Predicate {
    public final String value;

    public LabelMatchPredicate(String value) {
        this.value = value;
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

    @Override
    public final boolean test(Object item) {
        // Items must be FilterableItemWithLabel, or the cast throws; a null value string is passed
        // through unchanged.
        return TradeInActivity.matchesIdLabel(this.value, (FilterableItemWithLabel) item);
    }
}

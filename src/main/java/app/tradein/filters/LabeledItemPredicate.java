/*
 * Stateless Predicate over labelled filter items that keeps those TradeInActivity.isNonDefault
 * accepts; it has no fields, so one instance can serve every filter call.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class LabeledItemPredicate implements Predicate {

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
        // Anything other than a FilterableItemWithLabel fails at the cast before the check runs.
        return TradeInActivity.isNonDefault((FilterableItemWithLabel) item);
    }
}

package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps FilterableItemWithLabel elements that TradeInActivity.isNonDefault accepts. It has no
 * fields, so one instance can be shared across streams.
 */
public final class LabeledItemPredicate implements Predicate {

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return TradeInActivity.isNonDefault((FilterableItemWithLabel) obj);
    }
}

package app.tradein.filters;

import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import j$.util.function.Predicate$_CC;

import java.util.List;
import java.util.function.Predicate;

/**
 * Tests each String through TradeInActivity.isSiteIdListed against the captured list. Elements
 * must be Strings, or the cast in test throws.
 */
public final class StringInListPredicate implements Predicate {
    public final List list;

    public StringInListPredicate(List list) {
        this.list = list;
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

    @Override
    public final boolean test(Object obj) {
        return TradeInActivity.isSiteIdListed(this.list, (String) obj);
    }
}

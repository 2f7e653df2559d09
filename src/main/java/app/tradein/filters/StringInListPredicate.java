/*
 * Tests site identifier strings against a list held from construction, answering with
 * TradeInActivity.isSiteIdListed for each one.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class StringInListPredicate implements Predicate {
    public final List list;

    public StringInListPredicate(List list) {
        this.list = list;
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
    public final boolean test(Object siteId) {
        // Elements must be Strings; only the list reference is kept, so later edits to that list
        // change what this predicate returns.
        return TradeInActivity.isSiteIdListed(this.list, (String) siteId);
    }
}

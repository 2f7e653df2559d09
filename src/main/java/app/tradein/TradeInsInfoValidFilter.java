/*
 * Stateless predicate that casts each element to TradeInsInformation and returns
 * FreActivity.isTradeInsInfoValid for it.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class TradeInsInfoValidFilter implements Predicate {
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        // Default negation yields a predicate that is true exactly where isTradeInsInfoValid
        // returns false.
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object information) {
        // A non-TradeInsInformation element throws ClassCastException, while null passes the cast
        // unchanged.
        return FreActivity.isTradeInsInfoValid((TradeInsInformation) information);
    }
}

/*
 * Predicate that fixes one TradeInInformation value and tests each TradeInsInformation element by
 * calling FreActivity.tradeInsInfoMatches, with the fixed value first and the element second.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.TradeInInformation;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ActivityTradeInFilter implements Predicate {
    /**
     * The value compared against is of the TradeInInformation enumeration type, while the tested
     * elements are of the TradeInsInformation model type.
     */
    public final TradeInInformation tradeInInformation;

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ActivityTradeInFilter(TradeInInformation tradeInInformation) {
        this.tradeInInformation = tradeInInformation;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object information) {
        // Elements of another type throw ClassCastException.
        return FreActivity.tradeInsInfoMatches(this.tradeInInformation, (TradeInsInformation) information);
    }
}

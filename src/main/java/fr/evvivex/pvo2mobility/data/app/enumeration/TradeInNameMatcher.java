/*
 * Raw Predicate that casts each element to TradeInInformation and delegates to
 * TradeInInformation.matchesName with the stored name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class TradeInNameMatcher implements Predicate {
    public final String name;

    public TradeInNameMatcher(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object tradeInInformation) {
        return TradeInInformation.matchesName(this.name, (TradeInInformation) tradeInInformation);
    }
}

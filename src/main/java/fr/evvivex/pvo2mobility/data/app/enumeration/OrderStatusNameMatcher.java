package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

/**
 * Raw Predicate matching on the OrderStatus constant name via matchesName.
 */
public final class OrderStatusNameMatcher implements Predicate {
    public final String name;

    public OrderStatusNameMatcher(String str) {
        this.name = str;
    }

    @Override
    public final boolean test(Object obj) {
        return OrderStatus.matchesName(this.name, (OrderStatus) obj);
    }
}

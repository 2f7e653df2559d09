/*
 * Raw Predicate that tests each element for an exact, case-sensitive OrderStatus name match
 * against the stored name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class OrderStatusNameMatcher implements Predicate {
    public final String name;

    public OrderStatusNameMatcher(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object orderStatus) {
        return OrderStatus.matchesName(this.name, (OrderStatus) orderStatus);
    }
}

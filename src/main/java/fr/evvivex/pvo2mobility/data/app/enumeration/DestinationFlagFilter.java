/*
 * Predicate over Destination values that holds a boolean flag set at construction and returns
 * Destination.matchesFilter applied to that flag and the tested value.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class DestinationFlagFilter implements Predicate<Destination> {

    public final boolean flag;

    public DestinationFlagFilter(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean test(Destination destination) {
        return Destination.matchesFilter(flag, destination);
    }
}

/*
 * Predicate over Destination values that keeps a key fixed at construction and answers each test
 * through Destination.nameMatches with it.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class DestinationFilter implements Predicate<Destination> {

    public final String key;

    public DestinationFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Destination destination) {
        return Destination.nameMatches(key, destination);
    }
}

/*
 * Predicate that casts each object to City and accepts it when CityFilter.matchesZip finds that
 * its zip code starts with the held key.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.City;

import java.util.function.Predicate;

public final class ZipCodePredicate implements Predicate {
    public final String key;

    public ZipCodePredicate(String key) {
        this.key = key;
    }

    @Override // java.util.function.Predicate
    public boolean test(Object city) {
        return CityFilter.matchesZip(this.key, (City) city);
    }
}

/*
 * Predicate that casts each object to CountryDb and passes it, with the held key, to
 * CustomerSheetFragment.matchesCountryLabel.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.database.model.CountryDb;

import java.util.function.Predicate;

public final class CountryPrefixPredicate implements Predicate {
    public final String key;

    public CountryPrefixPredicate(String key) {
        this.key = key;
    }

    @Override // java.util.function.Predicate
    public boolean test(Object country) {
        return CustomerSheetFragment.matchesCountryLabel(this.key, (CountryDb) country);
    }
}

/*
 * Predicate over CountryDb items that accepts those whose label, lower-cased, starts with the held
 * key, as decided by CountryFilter.matchesLabel.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.database.model.CountryDb;

import java.util.function.Predicate;

public final class CountryLabelPredicate implements Predicate {
    public final String key;

    public CountryLabelPredicate(String key) {
        this.key = key;
    }

    @Override // java.util.function.Predicate
    public boolean test(Object country) {
        return CountryFilter.matchesLabel(this.key, (CountryDb) country);
    }
}

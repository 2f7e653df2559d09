/*
 * Adapts CustomerSheetFragment.isCustomerCountry to Predicate by casting each tested object to
 * CountryDb and passing it with the held fragment.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.database.model.CountryDb;

import java.util.function.Predicate;

public final class CountryPredicate implements Predicate {
    public final CustomerSheetFragment fragment;

    public CountryPredicate(CustomerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.Predicate
    public boolean test(Object country) {
        return CustomerSheetFragment.isCustomerCountry(this.fragment, (CountryDb) country);
    }
}

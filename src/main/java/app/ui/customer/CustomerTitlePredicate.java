/*
 * Adapts CustomerSheetFragment.isTitleCompatible to Predicate. It casts each tested object to
 * CustomerTitle and passes it along with the fragment and the CustomerType fixed at construction,
 * so a single instance always tests against one type.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType;
import fr.evvivex.pvo2mobility.data.app.model.CustomerTitle;

import java.util.function.Predicate;

public final class CustomerTitlePredicate implements Predicate {
    public final CustomerType customerType;
    public final CustomerSheetFragment fragment;

    public CustomerTitlePredicate(CustomerSheetFragment fragment, CustomerType customerType) {
        this.fragment = fragment;
        this.customerType = customerType;
    }

    @Override // java.util.function.Predicate
    public boolean test(Object title) {
        return CustomerSheetFragment.isTitleCompatible(this.fragment, this.customerType, (CustomerTitle) title);
    }
}

/*
 * Adapts CustomerSheetFragment.isCustomerTypeAt to IntPredicate by passing the held fragment and
 * each tested int through unchanged.
 */
package app.ui.customer;

import java.util.function.IntPredicate;

public final class CharCodeFilter implements IntPredicate {
    public final CustomerSheetFragment fragment;

    public CharCodeFilter(CustomerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.IntPredicate
    public boolean test(int i) {
        return CustomerSheetFragment.isCustomerTypeAt(this.fragment, i);
    }
}

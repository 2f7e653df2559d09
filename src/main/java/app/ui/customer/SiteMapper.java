/*
 * Function that passes each object, with the held fragment, to
 * CustomerSheetFragment.isCustomerTitle and returns that result.
 */
package app.ui.customer;

import java.util.function.Function;

public final class SiteMapper implements Function {
    public final CustomerSheetFragment fragment;

    public SiteMapper(CustomerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.Function
    public Object apply(Object title) {
        return CustomerSheetFragment.isCustomerTitle(this.fragment, title);
    }
}

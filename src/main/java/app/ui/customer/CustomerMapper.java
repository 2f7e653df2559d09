/*
 * Function that passes each object, with the held fragment, to
 * CustomerSheetFragment.isContactTitle and returns that result.
 */
package app.ui.customer;

import java.util.function.Function;

public final class CustomerMapper implements Function {
    public final CustomerSheetFragment fragment;

    public CustomerMapper(CustomerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.Function
    public Object apply(Object title) {
        return CustomerSheetFragment.isContactTitle(this.fragment, title);
    }
}

/*
 * Function that passes each object, with the held fragment, to CustomerSheetFragment.isSameSite
 * and returns that result.
 */
package app.ui.customer;

import java.util.function.Function;

public final class ModelMapper implements Function {
    public final CustomerSheetFragment fragment;

    public ModelMapper(CustomerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.Function
    public Object apply(Object site) {
        return CustomerSheetFragment.isSameSite(this.fragment, site);
    }
}

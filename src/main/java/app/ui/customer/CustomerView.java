package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * Callbacks CustomerPresenter uses to deliver a loaded or saved customer.
 */
public interface CustomerView extends BaseView {
    void onCustomerSaved(Customer customer);

    void onCustomerUpdated(Customer customer);

    void showCustomer(Customer customer);

    /**
     * Loading (true) or saving (false) the customer failed.
     */
    void onSomethingChanged(boolean loading);
}

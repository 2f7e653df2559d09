/*
 * Loads and saves a Customer through DataRepository on behalf of a CustomerView. Each Rx result is
 * observed on the Android main thread, and the subscription is registered with addSubscription. On
 * success the customer goes to showCustomer or onCustomerSaved; a failure goes to
 * onSomethingChanged.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CustomerPresenter extends BaseActivityPresenter<CustomerView> {
    private final DataRepository repository;

    public CustomerPresenter(CustomerView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * Called only when a load fails; it reports true to the view and discards the error itself.
     */
    private void showLoading(Throwable throwable) {
        ((CustomerView) this.view).onSomethingChanged(true);
    }

    /**
     * Called only when a save fails; it reports false to the view.
     */
    private void hideLoading(Throwable throwable) {
        ((CustomerView) this.view).onSomethingChanged(false);
    }

    public void loadCustomer(String id) {
        io.reactivex.rxjava3.core.Observable customerSingle = this.repository.getCustomer(id);
        // The view is read once before subscribing, so the callbacks reach the view held at the
        // time of the call.
        CustomerView customerView = (CustomerView) this.view;
        addSubscription(customerSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(loaded -> customerView.showCustomer((Customer) loaded),
                error -> showLoading((Throwable) error)));
    }

    public void saveCustomer(Customer customer) {
        io.reactivex.rxjava3.core.Observable customerSingle = this.repository.saveOrUpdateCustomer(customer);
        CustomerView customerView = (CustomerView) this.view;
        addSubscription(customerSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> customerView.onCustomerSaved((Customer) saved),
                error -> hideLoading((Throwable) error)));
    }
}

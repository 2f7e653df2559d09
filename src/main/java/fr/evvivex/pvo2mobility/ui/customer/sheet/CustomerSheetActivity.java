package fr.evvivex.pvo2mobility.ui.customer.sheet;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import app.data.DataRepository;
import app.data.SessionManager;
import app.ui.customer.CustomerPresenter;
import app.ui.customer.CustomerSheetDetailsView;
import app.ui.customer.CustomerSheetFragment;
import app.ui.customer.CustomerSheetFragment2;
import app.ui.customer.CustomerView;
import app.util.MessageHelper;

import javax.inject.Inject;

/**
 * One customer: its details, loaded from "customer.id", with an edit action; the form for a new
 * customer when no id comes. Saving goes back to the details. With "customer.request.attach" the
 * details also offer to choose the customer, which returns it in the "customer" extra.
 */
public class CustomerSheetActivity extends BaseActivityWithPresenter<CustomerPresenter>
        implements CustomerView, CustomerSheetDetailsView {

    @Inject
    DataRepository dataLoader;
    @Inject
    SessionManager session;

    private Customer customer;
    private boolean attach;
    private boolean editing;

    private void showFragment(final Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.customer_sheet_content, fragment).commit();
        invalidateOptionsMenu();
    }

    private void showForm(final Customer customer, final int title) {
        editing = true;
        setTitle(title);
        showFragment(CustomerSheetFragment.newInstance(customer));
    }

    @Override
    protected CustomerPresenter newPresenter() {
        return new CustomerPresenter(this, dataLoader);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectCustomerSheet(this);
        session.trackPageDisplay("customer_sheet", "customer/sheet", "customer");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_sheet);
        attach = getIntent().getBooleanExtra("customer.request.attach", false);
        if (savedInstanceState != null) {
            // The fragment on screen comes back by itself.
            customer = savedInstanceState.getParcelable("customer");
            editing = savedInstanceState.getBoolean("customer.editing");
            if (customer == null && !editing) {
                showProgressDialog(R.string.loading);
                presenter.loadCustomer(getIntent().getStringExtra("customer.id"));
            }
        } else if (getIntent().getStringExtra("customer.id") != null) {
            showProgressDialog(R.string.loading);
            presenter.loadCustomer(getIntent().getStringExtra("customer.id"));
        } else {
            showForm(new Customer(), R.string.customer_new_title);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("customer", customer);
        outState.putBoolean("customer.editing", editing);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.customer_sheet, menu);
        return true;
    }

    /**
     * The form offers its save; the details their edit, and the choice when a customer is asked
     * for.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        menu.findItem(R.id.action_save).setVisible(editing);
        menu.findItem(R.id.action_edit).setVisible(!editing && customer != null);
        menu.findItem(R.id.action_done).setVisible(!editing && customer != null && attach);
        menu.findItem(R.id.action_optin).setVisible(!editing && customer != null && attach);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void showCustomer(final Customer customer) {
        hideProgressDialog();
        this.customer = customer;
        editing = false;
        showFragment(CustomerSheetFragment2.newInstance(customer));
    }

    @Override
    public void onEditCustomer() {
        showForm(customer, R.string.customer_edit_title);
    }

    /**
     * The form's customer passed its checks: it is sent.
     */
    @Override
    public void onCustomerUpdated(final Customer customer) {
        showProgressDialog(R.string.progress_save);
        presenter.saveCustomer(customer);
    }

    /**
     * The list behind is refreshed, and the saved customer is shown.
     */
    @Override
    public void onCustomerSaved(final Customer customer) {
        setResult(RESULT_OK, new Intent().putExtra("activity.refresh", true));
        showCustomer(customer);
    }

    /**
     * A customer that cannot be loaded leaves nothing to show; a failed save keeps the form.
     */
    @Override
    public void onSomethingChanged(final boolean loading) {
        hideProgressDialog();
        MessageHelper.showToast(loading ? R.string.customer_load_error : R.string.customer_save_error);
        if (loading) {
            finish();
        }
    }
}

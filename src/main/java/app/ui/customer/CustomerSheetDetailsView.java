/*
 * Callback that the hosting activity implements; CustomerSheetFragment2 calls it when the edit
 * menu action is chosen.
 */
package app.ui.customer;

public interface CustomerSheetDetailsView {
    void onEditCustomer();
}

/*
 * Screen shown when a vehicle reception fails, offering to open the vehicle's sheet or to retry
 * validation through ReceiveFailedPresenter. A successful retry makes the presenter call
 * onBackPressed, which here starts ReceiveCongratsActivity with the vehicle id. A failed retry
 * makes it call handleLoadError(false), which only hides the progress dialog. Injection and
 * tracking run before super.onCreate so the tracker and service are set first.
 */
package fr.evvivex.pvo2mobility.ui.receive.failed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.receive.congrats.ReceiveCongratsActivity;
import fr.evvivex.pvo2mobility.ui.receive.sheet.ReceiveSheetActivity;

import app.data.DataRepository;
import app.data.SessionManager;

import javax.inject.Inject;

import app.binding.ItemActionsBinding;

import app.util.MessageHelper;

import app.failed.ReceiveFailedView;

public class ReceiveFailedActivity extends BaseActivityWithPresenter<ReceiveFailedPresenter> implements ReceiveFailedView {

    @Inject
    DataRepository service;
    @Inject
    SessionManager tracker;

    private ItemActionsBinding binding;

    private String vehicleId;

    @Override
    protected ReceiveFailedPresenter newPresenter() {
        // Uses the injected service field, which injectReceiveFailed sets at the start of
        // onCreate.
        return new ReceiveFailedPresenter(this, service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectReceiveFailed(this);
        tracker.trackPageDisplay("receive_failed", "receive/failed", "receive");

        super.onCreate(savedInstanceState);
        binding = ItemActionsBinding.inflate(getLayoutInflater());
        View view = binding.getRootView();
        setContentView(view);

        // Null when the extra is absent. The sheet button then shows an error snackbar, while a
        // retry passes null on to the presenter.
        vehicleId = getIntent().getStringExtra("vehicle.id");

        bindClickListeners(vehicleId);
    }

    public void bindClickListeners(String vehicleId) {
        // The save button opens the sheet and the delete button retries validation. Both lambdas
        // capture the id passed in here, not later changes to the field.
        binding.saveButton.setOnClickListener(view -> onSheetButtonClicked(vehicleId, view));
        binding.deleteButton.setOnClickListener(view -> onRetryButtonClicked(vehicleId, view));
    }

    @Override
    public void onBackPressed() {
        // Back goes forward to the congrats screen with request code 81 instead of finishing this
        // screen. The same path is taken after a successful validation.
        Intent intent = new Intent(this, ReceiveCongratsActivity.class);
        intent.putExtra("vehicle.id", vehicleId);
        startActivityForResult(intent, 81);
    }

    private void onSheetButtonClicked(String vehicleId, View view) {
        openSheetScreen(vehicleId);
    }

    private void onRetryButtonClicked(String vehicleId, View view) {
        validateReceive(vehicleId);
    }

    // -----------------
    // NAVIGATION
    // -----------------

    private void openSheetScreen(String vehicleId) {
        // With no id, an error snackbar is shown instead of starting the sheet screen with request
        // code 44.
        if (vehicleId != null) {
            Intent intent = new Intent(this, ReceiveSheetActivity.class);
            intent.putExtra("vehicle.id", vehicleId);
            startActivityForResult(intent, 44);
        } else {
            MessageHelper.showSnackbarRes(R.string.error_impossible_open_sheet);
        }
    }

    // -----------------
    // BUSINESS
    // -----------------

    private void validateReceive(String vehicleId) {
        presenter.validateReceive(vehicleId);
    }

    @Override
    public void handleLoadError(boolean showGlobalError) {
        // True opens the global load-error screen; false only hides the progress dialog, and false
        // is the only value ReceiveFailedPresenter passes.
        if (showGlobalError) {
            startLoadErrorActivity();
        } else {
            hideProgressDialog();
        }
    }
}

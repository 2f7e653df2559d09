/*
 * Share screen where the user ticks one or both checkboxes and then sends. The send button is red
 * and clickable only while at least one box is checked, and grey with no listener otherwise.
 * Sending shows a progress dialog and asks ReceiveSharePresenter to share the vehicle. The
 * presenter later calls shareFile with a PDF content URI, or handleLoadError(false). shareFile
 * hands the URI to other apps through an ACTION_SEND intent.
 */
package fr.evvivex.pvo2mobility.ui.receive.share;

import app.share.ReceiveShareView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import app.data.DataRepository;
import app.data.SessionManager;

import javax.inject.Inject;

import app.binding.OptionRowBinding;

import app.util.MessageHelper;

public class ReceiveShareActivity extends BaseActivityWithPresenter<ReceiveSharePresenter> implements ReceiveShareView {

    @Inject
    DataRepository service;
    @Inject
    SessionManager tracker;

    private OptionRowBinding binding;

    private String vehicleId;
    private String impersonateLogin;

    @Override
    protected ReceiveSharePresenter newPresenter() {
        return new ReceiveSharePresenter(this, service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectReceiveShare(this);
        // The tracker must be injected by the previous line before this call, and both run before
        // super.onCreate.
        tracker.trackPageDisplay("receive_share", "receive/share", "receive");

        super.onCreate(savedInstanceState);
        binding = OptionRowBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // These locals shadow the fields, and the listeners receive the local id, which may be
        // null if the extra is absent.
        String vehicleId = getIntent().getStringExtra("vehicle.id");
        String impersonateLogin = getIntent().getStringExtra("impersonate.login");
        this.vehicleId = vehicleId;
        this.impersonateLogin = impersonateLogin;

        bindListeners(vehicleId);
    }
    
    public void bindListeners(String vehicleId) {
        binding.firstCheckBox.setOnClickListener(view -> onCheckboxOneClicked(vehicleId, view));
        binding.secondCheckBox.setOnClickListener(view -> onCheckboxTwoClicked(vehicleId, view));

        // Sets the initial button state from whatever checked state the boxes already have.
        updateSendButton(vehicleId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onCheckboxOneClicked(String vehicleId, View view) {
        // Each checkbox click re-evaluates whether the send button is enabled.
        updateSendButton(vehicleId);
    }

    private void onCheckboxTwoClicked(String vehicleId, View view) {
        updateSendButton(vehicleId);
    }

    private void onSendClicked(String vehicleId, View view) {
        // The dialog shown here is hidden either by shareFile or by handleLoadError(false).
        showProgressDialog(R.string.loading_launch);

        // Both checked states are passed raw; the presenter maps them to a ShareType.
        presenter.shareVehicle(vehicleId, binding.firstCheckBox.isChecked(), binding.secondCheckBox.isChecked());
    }

    // -----------------
    // OPTION
    // -----------------

    private void updateSendButton(String vehicleId) {
        if (binding.firstCheckBox.isChecked() || binding.secondCheckBox.isChecked()) {
            binding.actionButton.setBackgroundResource(R.drawable.background_button_large_red);
            // A fresh listener is set on each evaluation, capturing the id given to
            // updateSendButton.
            binding.actionButton.setOnClickListener(view -> onSendClicked(vehicleId, view));
        } else {
            binding.actionButton.setBackgroundResource(R.drawable.background_button_large_grey);
            // Removing the listener makes the grey button do nothing when tapped.
            binding.actionButton.setOnClickListener(null);
        }
    }

    // -----------------
    // BUSINESS
    // -----------------

    @Override
    public void shareFile(Uri uri) {
        // The dialog is hidden before the null check, so the failure path clears it too.
        hideProgressDialog(true);
        if (uri != null) {

            Intent intentShareFile = new Intent();
            intentShareFile.setAction(Intent.ACTION_SEND);
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
            // The read-permission flag lets the receiving app open this FileProvider content URI.
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentShareFile.setType("application/pdf");

            startActivity(intentShareFile);
        } else {
            // A null URI means the download or URI creation step failed.
            MessageHelper.showSnackbarRes(R.string.error_share_file);
        }
    }

    @Override
    public void handleLoadError(boolean showGlobalError) {
        // True opens the global load-error screen; false only hides the progress dialog, which is
        // the case the presenter uses.
        if (showGlobalError) {
            startLoadErrorActivity();
        } else {
            hideProgressDialog();
        }
    }
}

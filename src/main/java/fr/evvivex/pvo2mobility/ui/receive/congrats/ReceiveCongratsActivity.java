/*
 * Screen shown after a reception, started with a vehicle id extra, offering two buttons. Cancel
 * starts ReceiveActivity, and confirm starts ReceiveShareActivity with that id and an
 * impersonate.login extra of "sheet". Injection and the page-view tracking call run before
 * super.onCreate, so injectReceiveCongrats must have set tracker before it is used.
 */
package fr.evvivex.pvo2mobility.ui.receive.congrats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;
import fr.evvivex.pvo2mobility.ui.receive.share.ReceiveShareActivity;

import app.data.SessionManager;

import javax.inject.Inject;

import app.binding.DialogButtonsBinding;

public class ReceiveCongratsActivity extends BaseActivity {

    @Inject
    SessionManager tracker;

    private DialogButtonsBinding binding;

    private String vehicleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectReceiveCongrats(this);
        tracker.trackPageDisplay("receive_congrats", "receive/congrats", "receive");

        // Read before super.onCreate; a missing extra leaves it null, and the null is forwarded as
        // is to the share screen.
        vehicleId = getIntent().getStringExtra("vehicle.id");

        super.onCreate(savedInstanceState);
        binding = DialogButtonsBinding.inflate(getLayoutInflater());
        View view = binding.getRootView();
        setContentView(view);

        // The third button of the shared dialog layout is hidden, so only cancel and confirm
        // remain.
        binding.actionButton.setVisibility(View.GONE);
        binding.cancelButton.setOnClickListener((view1) -> openReceiveScreen(view1));
        binding.confirmButton.setOnClickListener((view1) -> openShareScreen(view1));
    }

    private void openShareScreen(View view) {
        Intent intent = new Intent(this, ReceiveShareActivity.class);
        intent.putExtra("vehicle.id", vehicleId);
        intent.putExtra("impersonate.login", "sheet");
        // Both navigations from this screen use request code 81.
        startActivityForResult(intent, 81);
    }

    private void openReceiveScreen(View view) {
        Intent intent = new Intent(this, ReceiveActivity.class);
        startActivityForResult(intent, 81);
    }
}

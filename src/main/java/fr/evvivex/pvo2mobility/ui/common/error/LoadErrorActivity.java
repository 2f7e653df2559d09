package fr.evvivex.pvo2mobility.ui.common.error;

import android.app.Activity;
import android.os.Bundle;

import app.binding.ButtonRowBinding3;
import app.data.SessionManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Shown by BaseActivity.startLoadErrorActivity when a screen could not load its data. Retry
 * returns RESULT_OK, so the screen loads again; back or anything else finishes it with
 * RESULT_CANCELED, and the screen closes.
 */
public class LoadErrorActivity extends BaseActivity {

    @Inject
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectLoadError(this);
        this.sessionManager.trackPageDisplay("load_error", "error/load", "error");
        super.onCreate(savedInstanceState);
        ButtonRowBinding3 binding = ButtonRowBinding3.inflate(getLayoutInflater());
        setContentViewWithoutMenuDrawer(binding.getRoot());
        binding.iconView.setImageResource(android.R.drawable.ic_dialog_alert);
        binding.titleView.setText(R.string.server_communication_error);
        binding.actionButton.setText(R.string.load_error_retry);
        binding.actionButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        setResult(Activity.RESULT_CANCELED);
    }
}

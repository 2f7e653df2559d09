package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.util.MessageHelper;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

/**
 * Registered by each BaseActivity for connectivity changes. When the connection is lost, the
 * screen the user sees (the current activity) tells so; the screens below it stay silent.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final BaseActivity activity;

    public NetworkChangeReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                && Pvo2Application.instance.getCurrentActivity() == activity) {
            MessageHelper.showSnackbarRes(R.string.network_error_no_reseau);
        }
    }
}

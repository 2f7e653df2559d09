package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.SessionManager;

import fr.evvivex.pvo2mobility.Pvo2Application;

import javax.inject.Inject;

/**
 * Receives the logout action (a refused token refresh, a credential that cannot be found): ends the
 * session and returns to the login screen.
 */
public class LogoutReceiver extends BroadcastReceiver {

    @Inject
    SessionManager sessionManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Pvo2Application.instance.getRepository().inject(this);
        Pvo2Application.instance.setLoggedOut(true);
        sessionManager.clearSession();
        // Named rather than imported, so the receiver does not depend on the screens.
        Intent login = new Intent().setClassName(context, "fr.evvivex.pvo2mobility.ui.login.LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }
}

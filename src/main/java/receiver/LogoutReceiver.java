package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.DataRepository;
import app.data.SessionManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.ui.login.LoginActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Receives the logout action (the drawer's log out, a refused token refresh, a credential gone):
 * tells the server, ends the session and brings the login screen back in a new task. While the
 * user is logged out, further logout actions are ignored.
 */
public class LogoutReceiver extends BroadcastReceiver {

    @Inject
    DataRepository dataRepository;
    @Inject
    SessionManager sessionManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Pvo2Application application = Pvo2Application.instance;
        if (application.isLoggedOut()) return;
        application.setLoggedOut(true);
        application.getRepository().injectLogoutReceiver(this);
        // The session is cleared once the server has been told, as the request needs its token; a
        // failed request does not keep the user in.
        dataRepository.logout(sessionManager.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> endSession(context, intent), error -> endSession(context, intent));
    }

    private void endSession(Context context, Intent intent) {
        sessionManager.clearSession();
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra("session.end", intent.getBooleanExtra("session.end", false))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}

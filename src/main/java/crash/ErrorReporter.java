/*
 * Routes throwables to one of two paths. A ManagedError is logged as an event once, then shown to
 * the user on the main thread as a snackbar, depending on its code and the current screen. Any
 * other throwable is recorded in Crashlytics. It is then passed on to the session's default
 * handler unless its cause is a CompositeException. The handled flag on ManagedError keeps a
 * repeated report from showing a second message.
 */
package crash;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import app.util.MessageHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;

import io.reactivex.rxjava3.exceptions.CompositeException;

public abstract class ErrorReporter {

	public static void reportError(Throwable ex) {
		if (ex instanceof ManagedError) {
			ManagedError managedError = (ManagedError)ex;
			// A ManagedError that is rethrown or reported again reaches here with the flag set and
			// is ignored.
			if (managedError.isHandled())
				return;
			managedError.setHandled(true);
			
			Pvo2Application.instance.logEvent("error_managed", ex.getMessage());
			
			Handler handler = new Handler(Looper.getMainLooper());
			// Posting to the main looper lets the snackbar be shown even when the error is
			// reported from a background thread. The 250 ms delay runs it after the current work
			// on that thread.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showErrorIfAllowed(managedError);
				}
			}, 250);
		} else {
			FirebaseCrashlytics.getInstance().recordException(ex);
			
			// A throwable whose cause is a CompositeException is only recorded in Crashlytics and
			// does not reach the default handler.
			if (ex.getCause() == null || !(ex.getCause() instanceof CompositeException)) {
				Pvo2Application.instance.getSession().getDefaultHandler().uncaughtException(Thread.currentThread(), ex);
			}
		}
	}


    private static void showErrorIfAllowed(ManagedError managedError) {
        // Messages always show on the login screen. Elsewhere they show only while the user is
        // logged in and the load-error screen is not in front.
        if (isCurrentActivity("fr.evvivex.pvo2mobility.ui.login.LoginActivity")
                || (!Pvo2Application.instance.isLoggedOut() && !isCurrentActivity("fr.evvivex.pvo2mobility.ui.common.error.LoadErrorActivity"))) {
            handleManagedError(managedError);
        }
    }

    // The screens are named rather than imported, so error reporting does not depend on them.
    private static boolean isCurrentActivity(String className) {
        Activity activity = Pvo2Application.instance.getCurrentActivity();
        return activity != null && activity.getClass().getName().equals(className);
    }

	private static void handleManagedError(ManagedError managedError) {		
		// Code 2 shows a connectivity-dependent network message
		if (managedError.getCode() == 2) {
			showNetworkError(managedError);
		} else if (managedError.getCode() == 1) {
			managedError.getCallback();
			MessageHelper.showSnackbar(managedError.getMessage());
		} else {
			if (Pvo2Application.instance.getCurrentActivity() == null)
				return;

			MessageHelper.showSnackbar(managedError.getMessage());
		}
	}

	private static void showNetworkError(ManagedError managedError) {
		if (Pvo2Application.instance.getCurrentActivity() == null)
			return;

		ConnectivityManager cm = (ConnectivityManager) Pvo2Application.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A network that is up or connecting gets the general network message. Having no active
		// network gets the no-network message instead.
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			MessageHelper.showSnackbarRes(R.string.network_error);
		} else {
			MessageHelper.showSnackbarRes(R.string.network_error_no_reseau);
		}
	}
}

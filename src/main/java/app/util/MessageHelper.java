/*
 * Shows user messages through the application singleton: toasts on the application context, and
 * error-styled snackbars attached to the current activity.
 */
package app.util;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;

public abstract class MessageHelper {

	public static void showSnackbarRes(int idMessage) {

		String message = Pvo2Application.instance.getResources().getString(idMessage);
		showSnackbar(message);
	}

	public static void showSnackbar(String message) {
		// With no current activity or window the snackbar is silently skipped, because there is no
		// view to anchor it to.
		if (Pvo2Application.instance.getCurrentActivity() != null
				&& Pvo2Application.instance.getCurrentActivity().getWindow() != null) {


			Snackbar snackbar = Snackbar.make(Pvo2Application
					.instance.getCurrentActivity().getWindow().getDecorView()
					.getRootView(), message, Snackbar.LENGTH_LONG);

			// The Material error color and the alert icon make every snackbar look like an error,
			// whatever its text.
			int backgroundColor = ContextCompat.getColor(Pvo2Application.instance, R.color.design_default_color_error);
			snackbar.getView().setBackgroundColor(backgroundColor);

			// snackbar_text is the Material id of the snackbar's message view. The icon sits left
			// of the text with 30 px of padding, and the text may wrap to five lines.
			TextView textView = (TextView) snackbar.getView()
					.findViewById(R.id.snackbar_text);
			textView.setCompoundDrawablesWithIntrinsicBounds(
					android.R.drawable.ic_dialog_alert, 0, 0, 0);
			textView.setCompoundDrawablePadding(30);
			textView.setGravity(Gravity.CENTER);
			textView.setMaxLines(5);

			snackbar.show();

		}
	}

	/**
	 * Toasts use the application context, so they can be shown with no activity in front.
	 */
	public static void showToast(int msgId) {
		Toast.makeText(Pvo2Application.instance, msgId, Toast.LENGTH_LONG).show();
	}

	public static void showToastWithDuration(int msgId, int duration) {
		Toast.makeText(Pvo2Application.instance, msgId, duration).show();
	}

	public static void showToastText(String msg) {
		Toast.makeText(Pvo2Application.instance, msg, Toast.LENGTH_LONG).show();
	}
}

/*
 * Builds one-button alert dialogs and two-button yes/no dialogs from string resource ids or
 * literal strings, using the platform's own OK, Yes and No labels. Despite the show prefix, each
 * method only creates the dialog, and the caller must call show() on the returned AlertDialog. A
 * listener may be null, and the button then simply dismisses the dialog.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class DialogHelper {

	/**
	 * Title and message are resource ids here. showAlertText builds the same dialog from literal
	 * strings.
	 */
	public static AlertDialog showAlert(Context context, int title, int message, DialogInterface.OnClickListener okListener) {

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setTitle(title);
		alertBuilder.setMessage(message);
		alertBuilder.setPositiveButton(android.R.string.ok, okListener);

		return alertBuilder.create();
	}

	public static AlertDialog showAlertText(Context context, String title, String message, DialogInterface.OnClickListener okListener) {

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setTitle(title);
		alertBuilder.setMessage(message);
		alertBuilder.setPositiveButton(android.R.string.ok, okListener);

		return alertBuilder.create();
	}

	public static AlertDialog showYesNo(Context context, int title, int message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setTitle(title);
		alertBuilder.setMessage(message);
		alertBuilder.setNegativeButton(android.R.string.no, noListener);
		alertBuilder.setPositiveButton(android.R.string.yes, yesListener);

		return alertBuilder.create();
	}

	/**
	 * Mixed variant: the title is a resource id and the message is a literal string rather than a
	 * resource.
	 */
	public static AlertDialog showYesNoText(Context context, int title, String message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setTitle(title);
		alertBuilder.setMessage(message);
		alertBuilder.setNegativeButton(android.R.string.no, noListener);
		alertBuilder.setPositiveButton(android.R.string.yes, yesListener);

		return alertBuilder.create();
	}
}

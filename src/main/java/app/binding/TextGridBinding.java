/*
 * Collects six TextViews under a ConstraintLayout root into an immutable holder with public
 * fields. bind is the single entry point and rejects any tree that lacks one of them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class TextGridBinding {
  private final ConstraintLayout rootView;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView addressText;

  public final TextView statusText;

  public final TextView noteText;

  /**
   * Called only by bind, after every lookup has returned a view.
   */
  private TextGridBinding(ConstraintLayout rootView, TextView nameText, TextView emailText,
      TextView phoneText, TextView addressText, TextView statusText, TextView noteText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  /**
   * Lookups run in the order name, email, phone, address, status, note. The first null result ends
   * the search, and its ID becomes the resource name in the message, so with email_text and
   * note_text both absent the error names email_text. The ConstraintLayout cast runs only after
   * all six views are found.
   */
  public static TextGridBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new TextGridBinding((ConstraintLayout) rootView, nameText, emailText, phoneText,
          addressText, statusText, noteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects six TextViews from a layout with a ConstraintLayout root and exposes them as final
 * fields. bind is the sole factory and fails fast on the first absent view, naming it in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class DetailTextsBinding {
  private final ConstraintLayout rootView;

  public final TextView nameText;

  public final TextView typeText;

  public final TextView cityText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView siteText;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private DetailTextsBinding(ConstraintLayout rootView, TextView nameText, TextView typeText,
      TextView cityText, TextView phoneText, TextView emailText, TextView siteText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.typeText = typeText;
    this.cityText = cityText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.siteText = siteText;
  }

  /**
   * Lookups run first to sixth. With cityText and siteText both absent, only third's ID appears
   * in the message.
   */
  public static DetailTextsBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      // The IDs share one prefix and are searched in the order name, type, city, phone, email,
      // site. Reordering these blocks changes which ID is reported when several views are missing.
      id = R.id.customer_row_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.customer_row_type;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.customer_row_city;
      TextView cityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.customer_row_phone;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.customer_row_email;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.customer_row_site;
      TextView siteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (siteText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after all six views were found.
      return new DetailTextsBinding((ConstraintLayout) rootView, nameText, typeText, cityText, phoneText,
          emailText, siteText);
    }
    // Each break comes right after its own assignment, so id here is always the one whose lookup
    // just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

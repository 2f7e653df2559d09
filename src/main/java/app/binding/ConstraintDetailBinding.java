/*
 * Binds the views of a contact block rooted in a ConstraintLayout: three labels, two LinearLayout
 * columns, and text views for name, cell phone, phone, email and two consent entries. The class
 * offers only bind, which ArticleScrollBinding.bind calls on its header_binding view. bind looks
 * up eleven ids in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws, naming the first id that is absent.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ConstraintDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final TextView cellPhoneLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView cellPhone;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView consentOptIn;

  @NonNull
  public final TextView consentOptOut;

  /**
   * Eleven of the parameters are TextView or LinearLayout and are passed by position, so two
   * swapped arguments still compile and bind the wrong views. Keep the call in bind in the same
   * order as these parameters.
   */
  private ConstraintDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView contactLabel, @NonNull final TextView cellPhoneLabel,
      @NonNull final TextView phoneLabel, @NonNull final LinearLayout leftColumn,
      @NonNull final LinearLayout rightColumn, @NonNull final TextView contactName,
      @NonNull final TextView cellPhone, @NonNull final TextView phone,
      @NonNull final TextView email, @NonNull final TextView consentOptIn,
      @NonNull final TextView consentOptOut) {
    this.rootView = rootView;
    this.contactLabel = contactLabel;
    this.cellPhoneLabel = cellPhoneLabel;
    this.phoneLabel = phoneLabel;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.contactName = contactName;
    this.cellPhone = cellPhone;
    this.phone = phone;
    this.email = email;
    this.consentOptIn = consentOptIn;
    this.consentOptOut = consentOptOut;
  }

  @NonNull
  public static ConstraintDetailBinding bind(@NonNull final View rootView) {
    // id is reassigned just before each lookup so that, whichever lookup returns null, the throw
    // at the end can name the view that was not found.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: the
      // earliest one in this chain is named, and later ones are never checked.
      id = R.id.contact_label;
      final TextView contactLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactLabel != null) {
        id = R.id.contact_cell_phone_label;
        final TextView cellPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cellPhoneLabel != null) {
          id = R.id.contact_phone_label;
          final TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (phoneLabel != null) {
            id = R.id.contact_left_column;
            final LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftColumn != null) {
              id = R.id.contact_right_column;
              final LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (rightColumn != null) {
                id = R.id.contact_name;
                final TextView contactName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (contactName != null) {
                  id = R.id.contact_cell_phone;
                  final TextView cellPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (cellPhone != null) {
                    id = R.id.contact_phone;
                    final TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (phone != null) {
                      id = R.id.contact_email;
                      final TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (email != null) {
                        id = R.id.contact_consent_opt_in;
                        final TextView consentOptIn = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (consentOptIn != null) {
                          id = R.id.contact_consent_opt_out;
                          final TextView consentOptOut = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (consentOptOut != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException after all eleven lookups have already succeeded.
                            return new ConstraintDetailBinding((ConstraintLayout) rootView, contactLabel,
                                cellPhoneLabel, phoneLabel, leftColumn, rightColumn, contactName, cellPhone,
                                phone, email, consentOptIn, consentOptOut);
                          }
                        }
                      }
                    }
                  }
                }
                // A miss from contact_name onward has no break of its own. Control falls out
                // through the closing braces to this break instead, which ends the labeled block
                // with id still set to the failed lookup.
                break missingId;
              }
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Example: if only contact_email is absent, the lookups up to contact_phone succeed and id
    // stays at R.id.contact_email. getResourceName then turns it into the name shown in the
    // message, and the two consent ids are never looked up.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

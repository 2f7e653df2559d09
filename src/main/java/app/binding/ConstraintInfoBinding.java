/*
 * Binds the views of a customer block rooted in a ConstraintLayout. It covers name, registration
 * number and its label, address and its label, zip code and city, phone, cell phone and email with
 * their labels, two consent entries, and two LinearLayout columns. bind, which
 * ArticleScrollBinding.bind calls on its footer_binding view, checks sixteen ids one after
 * another. It builds the binding only when all of them are found. When one is absent, only the
 * first absent id in lookup order is named in the thrown exception.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ConstraintInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView companyRegistrationNumberLabel;

  @NonNull
  public final TextView companyRegistrationNumber;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView zipCodeCity;

  @NonNull
  public final TextView cellPhoneLabel;

  @NonNull
  public final TextView cellPhone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView consentOptIn;

  @NonNull
  public final TextView consentOptOut;

  /**
   * Looked up last in bind, after both consent views, so a missing address label is reported only
   * when the other fifteen views were all found.
   */
  @NonNull
  public final TextView addressLabel;

  /**
   * Seventeen positional parameters, fourteen of them TextView, must stay in step with the
   * argument list in bind. A swap between two TextView arguments compiles without complaint.
   */
  private ConstraintInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView name, @NonNull final TextView companyRegistrationNumberLabel,
      @NonNull final TextView companyRegistrationNumber, @NonNull final LinearLayout leftColumn,
      @NonNull final TextView address, @NonNull final LinearLayout rightColumn,
      @NonNull final TextView zipCodeCity, @NonNull final TextView cellPhoneLabel,
      @NonNull final TextView cellPhone, @NonNull final TextView phoneLabel,
      @NonNull final TextView phone, @NonNull final TextView emailLabel,
      @NonNull final TextView email, @NonNull final TextView consentOptIn,
      @NonNull final TextView consentOptOut, @NonNull final TextView addressLabel) {
    this.rootView = rootView;
    this.name = name;
    this.companyRegistrationNumberLabel = companyRegistrationNumberLabel;
    this.companyRegistrationNumber = companyRegistrationNumber;
    this.leftColumn = leftColumn;
    this.address = address;
    this.rightColumn = rightColumn;
    this.zipCodeCity = zipCodeCity;
    this.cellPhoneLabel = cellPhoneLabel;
    this.cellPhone = cellPhone;
    this.phoneLabel = phoneLabel;
    this.phone = phone;
    this.emailLabel = emailLabel;
    this.email = email;
    this.consentOptIn = consentOptIn;
    this.consentOptOut = consentOptOut;
    this.addressLabel = addressLabel;
  }

  @NonNull
  public static ConstraintInfoBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so that when a lookup returns null the throw after
    // the block can report it.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Each lookup runs only if all earlier ones succeeded. Reordering these steps changes which
      // id is reported when more than one view is absent.
      id = R.id.customer_name;
      final TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name != null) {
        id = R.id.customer_registration_number_label;
        final TextView companyRegistrationNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (companyRegistrationNumberLabel != null) {
          id = R.id.customer_registration_number;
          final TextView companyRegistrationNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (companyRegistrationNumber != null) {
            id = R.id.customer_left_column;
            final LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftColumn != null) {
              id = R.id.customer_address;
              final TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (address != null) {
                id = R.id.customer_right_column;
                final LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (rightColumn != null) {
                  id = R.id.customer_zip_code_city;
                  final TextView zipCodeCity = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (zipCodeCity != null) {
                    id = R.id.customer_cell_phone_label;
                    final TextView cellPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (cellPhoneLabel != null) {
                      id = R.id.customer_cell_phone;
                      final TextView cellPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (cellPhone != null) {
                        id = R.id.customer_phone_label;
                        final TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (phoneLabel != null) {
                          id = R.id.customer_phone;
                          final TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (phone != null) {
                            id = R.id.customer_email_label;
                            final TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (emailLabel != null) {
                              id = R.id.customer_email;
                              final TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (email != null) {
                                id = R.id.customer_consent_opt_in;
                                final TextView consentOptIn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (consentOptIn != null) {
                                  id = R.id.customer_consent_opt_out;
                                  final TextView consentOptOut = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (consentOptOut != null) {
                                    id = R.id.customer_address_label;
                                    final TextView addressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (addressLabel != null) {
                                      // The root must be a ConstraintLayout, or this cast throws
                                      // ClassCastException once all sixteen children have been
                                      // found.
                                      return new ConstraintInfoBinding((ConstraintLayout) rootView, name,
                                          companyRegistrationNumberLabel, companyRegistrationNumber, leftColumn, address, rightColumn,
                                          zipCodeCity, cellPhoneLabel, cellPhone, phoneLabel, phone,
                                          emailLabel, email, consentOptIn, consentOptOut, addressLabel);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                  // Breaks appear only at some depths. A miss at any deeper level falls through
                  // the closing braces to the nearest break or to the end of the block, with the
                  // same effect: id keeps the value set just before the failed lookup.
                  break missingId;
                }
              }
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Example: a layout with every view but customer_address_label passes fifteen checks and
    // leaves id at R.id.customer_address_label. The exception then carries that id's resource
    // name.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

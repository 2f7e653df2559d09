/*
 * Gives typed access to a contact form inside a CardView: a title spinner with its frame layout, a
 * consent checkbox, and five text inputs for last name, first name, cell phone, phone and email.
 * Only bind is offered, so the caller obtains the inflated card itself and passes its root. bind
 * resolves every field by id and returns a binding only when all eight views are present;
 * otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class FormCardBinding {
  private final CardView rootView;

  /**
   * Fields are final and set once in the constructor, so each one keeps referring to the view
   * found at bind time.
   */
  public final @NonNull CheckBox contactConsentCheckBox;

  public final @NonNull EditText contactLastNameEditText;

  public final @NonNull EditText contactFirstNameEditText;

  /**
   * The cell phone and phone inputs are separate views bound from separate ids,
   * contact_cell_phone_edit_text and contact_phone_edit_text.
   */
  public final @NonNull EditText contactCellPhoneEditText;

  public final @NonNull EditText contactPhoneEditText;

  public final @NonNull EditText contactEmailEditText;

  /**
   * The title layout and the title spinner are bound separately from their own ids; bind does not
   * derive one from the other.
   */
  public final @NonNull FrameLayout contactTitleLayout;

  public final @NonNull Spinner contactTitleSpinner;

  private FormCardBinding(@NonNull CardView rootView, @NonNull CheckBox contactConsentCheckBox,
      @NonNull EditText contactLastNameEditText, @NonNull EditText contactFirstNameEditText, @NonNull EditText contactCellPhoneEditText,
      @NonNull EditText contactPhoneEditText, @NonNull EditText contactEmailEditText, @NonNull FrameLayout contactTitleLayout,
      @NonNull Spinner contactTitleSpinner) {
    this.rootView = rootView;
    this.contactConsentCheckBox = contactConsentCheckBox;
    this.contactLastNameEditText = contactLastNameEditText;
    this.contactFirstNameEditText = contactFirstNameEditText;
    this.contactCellPhoneEditText = contactCellPhoneEditText;
    this.contactPhoneEditText = contactPhoneEditText;
    this.contactEmailEditText = contactEmailEditText;
    this.contactTitleLayout = contactTitleLayout;
    this.contactTitleSpinner = contactTitleSpinner;
  }

  public @NonNull CardView getRoot() {
    return rootView;
  }

  public static @NonNull FormCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is title layout, consent checkbox, title spinner, then the five inputs. When
    // several ids are missing, only the earliest in this order is reported, e.g. with both
    // contact_title_layout and contact_email_edit_text absent the message names
    // contact_title_layout.
    missingId: {
      // A view found under this id but not a FrameLayout fails the cast with ClassCastException
      // instead of taking the missing-id path.
      FrameLayout contactTitleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contact_title_layout);
      if (contactTitleLayout == null) {
        id = R.id.contact_title_layout;
        break missingId;
      }

      CheckBox contactConsentCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.contact_consent_checkbox);
      if (contactConsentCheckBox == null) {
        id = R.id.contact_consent_checkbox;
        break missingId;
      }

      Spinner contactTitleSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.contact_title_spinner);
      if (contactTitleSpinner == null) {
        id = R.id.contact_title_spinner;
        break missingId;
      }

      EditText contactLastNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.contact_last_name_edit_text);
      if (contactLastNameEditText == null) {
        id = R.id.contact_last_name_edit_text;
        break missingId;
      }

      EditText contactFirstNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.contact_first_name_edit_text);
      if (contactFirstNameEditText == null) {
        id = R.id.contact_first_name_edit_text;
        break missingId;
      }

      EditText contactCellPhoneEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.contact_cell_phone_edit_text);
      if (contactCellPhoneEditText == null) {
        id = R.id.contact_cell_phone_edit_text;
        break missingId;
      }

      EditText contactPhoneEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.contact_phone_edit_text);
      if (contactPhoneEditText == null) {
        id = R.id.contact_phone_edit_text;
        break missingId;
      }

      EditText contactEmailEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.contact_email_edit_text);
      if (contactEmailEditText == null) {
        id = R.id.contact_email_edit_text;
        break missingId;
      }

      // Five EditText arguments sit side by side here, so the compiler cannot catch a swapped
      // pair. They follow the constructor order: last name, first name, cell phone, phone, email.
      // The CardView cast of the root runs only after every lookup has succeeded.
      return new FormCardBinding((CardView) rootView, contactConsentCheckBox, contactLastNameEditText, contactFirstNameEditText, contactCellPhoneEditText, contactPhoneEditText,
          contactEmailEditText, contactTitleLayout, contactTitleSpinner);
    }
    // Reached only through a break, so id always holds the id of the failed lookup, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

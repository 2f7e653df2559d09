/*
 * Binds a form with a ScrollView root: name, email, phone, address, city, zip, notes, price, tax
 * and discount fields, a country spinner, a title, a LinearLayout container and an included
 * header. inflate builds the tree and calls bind. bind first binds the header through
 * InfoGridBinding, then finds each remaining child in a fixed order. The ScrollView root is stored
 * twice, as rootView and as scrollView, and a missing view ends the sequence with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;

public final class FormScrollBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding produced from the header view rather than the view itself, so the header's
   * own children are reached through this object.
   */
  @NonNull
  public final InfoGridBinding header;

  /**
   * The same object as the root; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText notesInput;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText taxInput;

  @NonNull
  public final EditText discountInput;

  private FormScrollBinding(@NonNull ScrollView rootView, @NonNull InfoGridBinding header,
      @NonNull ScrollView scrollView, @NonNull LinearLayout container,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull EditText phoneInput,
      @NonNull EditText addressInput, @NonNull EditText cityInput, @NonNull TextView titleText,
      @NonNull Spinner countrySpinner, @NonNull EditText zipInput, @NonNull EditText notesInput,
      @NonNull EditText priceInput, @NonNull EditText taxInput, @NonNull EditText discountInput) {
    this.rootView = rootView;
    this.header = header;
    this.scrollView = scrollView;
    this.container = container;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.titleText = titleText;
    this.countrySpinner = countrySpinner;
    this.zipInput = zipInput;
    this.notesInput = notesInput;
    this.priceInput = priceInput;
    this.taxInput = taxInput;
    this.discountInput = discountInput;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets layout params be generated from it
    // without adding the view yet.
    View root = inflater.inflate(2131493032, parent, false);
    // When true, parent must be non-null; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id left on the failing resource; a complete pass returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is handed to InfoGridBinding.bind; if that call throws, the exception
      // leaves this method directly and skips the missing-id report below.
      InfoGridBinding binding_header = InfoGridBinding.bind(header);

      // No id is set for this step because the root is not searched for; a root that is not a
      // ScrollView throws ClassCastException here, after the header has already been bound.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.zipInput;
      EditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.notesInput;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.priceInput;
      EditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.taxInput;
      EditText taxInput = ViewBindings.findChildViewById(rootView, id);
      if (taxInput == null) {
        break missingId;
      }

      id = R.id.discountInput;
      EditText discountInput = ViewBindings.findChildViewById(rootView, id);
      if (discountInput == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so it and scrollView are the same instance.
      return new FormScrollBinding((ScrollView) rootView, binding_header, scrollView, container,
          nameInput, emailInput, phoneInput, addressInput, cityInput, titleText, countrySpinner,
          zipInput, notesInput, priceInput, taxInput, discountInput);
    }
    // For example, with emailInput absent, id equals R.id.emailInput here, and the header,
    // container and nameInput found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

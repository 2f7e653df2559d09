/*
 * Wraps the currency_form_2 layout in an object whose public fields point straight at 23 of its
 * child views: labels, text inputs, a currency input and four container layouts. inflate builds
 * the view tree and passes its root to bind. bind looks up every child by ID in a fixed order and
 * calls the private constructor only once all are found, so a bound instance never holds a null
 * field. If the layout lacks any of these IDs, bind throws a NullPointerException that names that
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;

public final class CurrencyFormBinding2 {
  /**
   * The LinearLayout root of the layout, returned by getRoot; the cast in bind requires the root
   * to be of this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under amount_input. It is cast to the custom PvoEditTextCurrency, so the layout
   * must declare that class there or bind fails with ClassCastException.
   */
  @NonNull
  public final PvoEditTextCurrency amountInput;

  @NonNull
  public final TextView bodyLabel;

  /**
   * This and the other three container layouts are looked up like the leaf views, so removing any
   * of them from the layout also makes bind throw.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final TextView mileageLabel;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView doorsLabel;

  @NonNull
  public final TextView engineLabel;

  @NonNull
  public final TextView fuelLabel;

  @NonNull
  public final TextView gearboxLabel;

  /**
   * Filled from the view with ID price_label, through the constructor parameter priceLabel. The
   * field name and the layout ID differ, so search the layout for price_label to find this view.
   */
  @NonNull
  public final TextView entryNumberLabel;

  @NonNull
  public final TextView seatsLabel;

  @NonNull
  public final TextView powerLabel;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView widthLabel;

  /**
   * Parameters come in the order bind looks views up, not the order the fields are declared. bind
   * passes them by position, and with so many TextView parameters side by side, a swapped pair
   * still compiles and quietly puts the wrong view in a field.
   */
  private CurrencyFormBinding2(@NonNull LinearLayout rootView,
      @NonNull PvoEditTextCurrency amountInput, @NonNull TextView bodyLabel,
      @NonNull TextView codeLabel, @NonNull TextView colorLabel, @NonNull TextView lengthLabel,
      @NonNull TextView mileageLabel, @NonNull EditText heightInput, @NonNull TextView yearLabel,
      @NonNull TextView doorsLabel, @NonNull TextView engineLabel, @NonNull TextView fuelLabel,
      @NonNull ConstraintLayout summaryLayout, @NonNull TextView gearboxLabel,
      @NonNull TextView priceLabel, @NonNull TextView seatsLabel, @NonNull TextView powerLabel,
      @NonNull TextView tagLabel, @NonNull EditText noteInput,
      @NonNull RelativeLayout detailLayout, @NonNull TextView weightLabel,
      @NonNull TextView widthLabel, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.bodyLabel = bodyLabel;
    this.codeLabel = codeLabel;
    this.colorLabel = colorLabel;
    this.lengthLabel = lengthLabel;
    this.mileageLabel = mileageLabel;
    this.heightInput = heightInput;
    this.yearLabel = yearLabel;
    this.doorsLabel = doorsLabel;
    this.engineLabel = engineLabel;
    this.fuelLabel = fuelLabel;
    this.summaryLayout = summaryLayout;
    this.gearboxLabel = gearboxLabel;
    // The one assignment where the parameter and field names differ: priceLabel is stored as
    // entryNumberLabel.
    this.entryNumberLabel = priceLabel;
    this.seatsLabel = seatsLabel;
    this.powerLabel = powerLabel;
    this.tagLabel = tagLabel;
    this.noteInput = noteInput;
    this.detailLayout = detailLayout;
    this.weightLabel = weightLabel;
    this.widthLabel = widthLabel;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only supplies layout params.
    // Attaching is done next, by hand, so bind always receives the layout root. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.currency_form_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyFormBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // came back null. For example, if year_label is absent, every view up to height_input has been
    // found and the error names year_label.
    int id;
    missingId: {
      id = R.id.amount_input;
      // findChildViewById searches the views below rootView. A view with the right ID but a
      // different type fails the cast with ClassCastException and never reaches the null check.
      PvoEditTextCurrency amountInput = (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.body_label;
      TextView bodyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.color_label;
      TextView colorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.length_label;
      TextView lengthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.mileage_label;
      TextView mileageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileageLabel == null) {
        break missingId;
      }

      id = R.id.height_input;
      EditText heightInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.doors_label;
      TextView doorsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doorsLabel == null) {
        break missingId;
      }

      id = R.id.engine_label;
      TextView engineLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (engineLabel == null) {
        break missingId;
      }

      id = R.id.fuel_label;
      TextView fuelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelLabel == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.gearbox_label;
      TextView gearboxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearboxLabel == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.seats_label;
      TextView seatsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsLabel == null) {
        break missingId;
      }

      id = R.id.power_label;
      TextView powerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerLabel == null) {
        break missingId;
      }

      id = R.id.tag_label;
      TextView tagLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.width_label;
      TextView widthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the arguments must stay in the constructor's
      // parameter order.
      return new CurrencyFormBinding2((LinearLayout) rootView, amountInput, bodyLabel, codeLabel,
          colorLabel, lengthLabel, mileageLabel, heightInput, yearLabel, doorsLabel, engineLabel,
          fuelLabel, summaryLayout, gearboxLabel, priceLabel, seatsLabel, powerLabel, tagLabel,
          noteInput, detailLayout, weightLabel, widthLabel, bottomLayout, topLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, so the message shows a readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

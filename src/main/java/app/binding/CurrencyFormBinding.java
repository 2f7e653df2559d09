/*
 * Gathers the widgets of a form laid out in a ConstraintLayout: a button, titles, date and text
 * fields, two spinners, two frames and three PvoEditTextCurrency inputs. bind looks up
 * twenty-three children of the given root in a fixed order and also takes the root itself as one
 * more entry. It passes all of them by position to the private constructor, which often stores a
 * view in a field whose name differs from the id it was found under. The first failed lookup stops
 * the sequence and raises a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;

public final class CurrencyFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the Button found under R.id.saveButton; each field is filled from the argument in the
   * matching constructor position, not by matching names.
   */
  @NonNull
  public final Button customerButton;

  @NonNull
  public final TextView saleTitle;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final EditText transactionDate;

  @NonNull
  public final TextView userTitle;

  /**
   * The root view itself rather than a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout saleForm;

  @NonNull
  public final EditText orderDate;

  @NonNull
  public final TextView orderDateTitle;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView priceTitle;

  /**
   * priceExcludingVat, priceIncludingVat and marginTransfer hold the views found under totalInput,
   * deliveryInput and insuranceInput.
   */
  @NonNull
  public final PvoEditTextCurrency priceExcludingVat;

  @NonNull
  public final TextView deliveryDateTitle;

  @NonNull
  public final EditText deliveryDate;

  @NonNull
  public final TextView originDestinationTitle;

  @NonNull
  public final Spinner originDestinationSpinner;

  /**
   * feeFrame and warrantyFrame are the only fields that keep the names of their ids.
   */
  @NonNull
  public final FrameLayout feeFrame;

  @NonNull
  public final TextView priceIncludingVatTitle;

  @NonNull
  public final PvoEditTextCurrency priceIncludingVat;

  @NonNull
  public final TextView marginTransferTitle;

  @NonNull
  public final PvoEditTextCurrency marginTransfer;

  @NonNull
  public final TextView vatTitle;

  @NonNull
  public final Spinner vatSpinner;

  @NonNull
  public final FrameLayout warrantyFrame;

  @NonNull
  public final TextView userName;

  /**
   * Parameters are assigned strictly by position, so this list must stay in step with the argument
   * order in bind. A type mismatch would fail to compile, but swapping two TextViews or two
   * EditTexts would compile and silently move views into the wrong fields.
   */
  private CurrencyFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull EditText nameInput,
      @NonNull TextView nameLabel, @NonNull ConstraintLayout priceLayout,
      @NonNull EditText priceInput, @NonNull TextView priceLabel, @NonNull TextView taxLabel,
      @NonNull TextView totalLabel, @NonNull PvoEditTextCurrency totalInput,
      @NonNull TextView discountLabel, @NonNull EditText discountInput,
      @NonNull TextView feeLabel, @NonNull Spinner feeSpinner, @NonNull FrameLayout feeFrame,
      @NonNull TextView deliveryLabel, @NonNull PvoEditTextCurrency deliveryInput,
      @NonNull TextView insuranceLabel, @NonNull PvoEditTextCurrency insuranceInput,
      @NonNull TextView warrantyLabel, @NonNull Spinner warrantySpinner,
      @NonNull FrameLayout warrantyFrame, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.customerButton = saveButton;
    this.saleTitle = titleText;
    this.customerTitle = subtitleText;
    this.transactionDate = nameInput;
    this.userTitle = nameLabel;
    this.saleForm = priceLayout;
    // For example, priceInput, an EditText, becomes orderDate, while priceLabel becomes
    // orderDateTitle and taxLabel becomes customerName.
    this.orderDate = priceInput;
    this.orderDateTitle = priceLabel;
    this.customerName = taxLabel;
    this.priceTitle = totalLabel;
    this.priceExcludingVat = totalInput;
    this.deliveryDateTitle = discountLabel;
    this.deliveryDate = discountInput;
    this.originDestinationTitle = feeLabel;
    this.originDestinationSpinner = feeSpinner;
    this.feeFrame = feeFrame;
    this.priceIncludingVatTitle = deliveryLabel;
    this.priceIncludingVat = deliveryInput;
    this.marginTransferTitle = insuranceLabel;
    this.marginTransfer = insuranceInput;
    this.vatTitle = warrantyLabel;
    this.vatSpinner = warrantySpinner;
    this.warrantyFrame = warrantyFrame;
    this.userName = footerText;
  }

  @NonNull
  public static CurrencyFormBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Every lookup here is required: the first null jumps to the report after the block with id
    // naming it, and the remaining ids are never checked.
    missingId: {
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // The price layout is the root view itself.
      ConstraintLayout priceLayout = (ConstraintLayout) rootView;

      // The root cast just above runs partway through the lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException after the first five views were found
      // but before priceInput is searched for.
      id = R.id.priceInput;
      EditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.taxLabel;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalInput;
      // The generic lookup is typed by this assignment, so a view with this id that is not a
      // PvoEditTextCurrency throws ClassCastException here instead of breaking out.
      PvoEditTextCurrency totalInput = ViewBindings.findChildViewById(rootView, id);
      if (totalInput == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountInput;
      EditText discountInput = ViewBindings.findChildViewById(rootView, id);
      if (discountInput == null) {
        break missingId;
      }

      id = R.id.feeLabel;
      TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.feeSpinner;
      Spinner feeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (feeSpinner == null) {
        break missingId;
      }

      id = R.id.feeFrame;
      FrameLayout feeFrame = ViewBindings.findChildViewById(rootView, id);
      if (feeFrame == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.deliveryInput;
      PvoEditTextCurrency deliveryInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInput == null) {
        break missingId;
      }

      id = R.id.insuranceLabel;
      TextView insuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLabel == null) {
        break missingId;
      }

      id = R.id.insuranceInput;
      PvoEditTextCurrency insuranceInput = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInput == null) {
        break missingId;
      }

      id = R.id.warrantyLabel;
      TextView warrantyLabel = ViewBindings.findChildViewById(rootView, id);
      if (warrantyLabel == null) {
        break missingId;
      }

      id = R.id.warrantySpinner;
      Spinner warrantySpinner = ViewBindings.findChildViewById(rootView, id);
      if (warrantySpinner == null) {
        break missingId;
      }

      id = R.id.warrantyFrame;
      FrameLayout warrantyFrame = ViewBindings.findChildViewById(rootView, id);
      if (warrantyFrame == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument; it and priceLayout are the same
      // object.
      return new CurrencyFormBinding((ConstraintLayout) rootView, saveButton, titleText,
          subtitleText, nameInput, nameLabel, priceLayout, priceInput, priceLabel, taxLabel,
          totalLabel, totalInput, discountLabel, discountInput, feeLabel, feeSpinner, feeFrame,
          deliveryLabel, deliveryInput, insuranceLabel, insuranceInput, warrantyLabel,
          warrantySpinner, warrantyFrame, footerText);
    }
    // For example, if feeSpinner is absent, id still holds R.id.feeSpinner when the break lands
    // here. The message names feeSpinner, and the fourteen views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

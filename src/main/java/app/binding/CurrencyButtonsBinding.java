/*
 * Holds typed references to ten children of a ConstraintLayout-rooted layout: three Buttons, two
 * PvoEditTextCurrency fields and five TextViews. The static bind method looks up each child by
 * resource ID and stops at the first one that is absent, throwing with its name. When all ten are
 * present, it passes them to the private constructor, which stores them under the public field
 * names. getRoot returns the root view that was given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;
import androidx.viewbinding.ViewBindings;

public final class CurrencyButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adjustButton;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final Button validateButton;

  @NonNull
  public final PvoEditTextCurrency sellingPriceField;

  @NonNull
  public final PvoEditTextCurrency tradeInPriceField;

  @NonNull
  public final TextView sellingLayout;

  @NonNull
  public final TextView sellingRangeLabel;

  @NonNull
  public final TextView tradeInLayout;

  @NonNull
  public final TextView tradeInRangeLabel;

  @NonNull
  public final TextView validationInfo;

  /**
   * Parameters arrive under generic names, and the assignments below decide which public name each
   * one takes; for example, label3 becomes tradeInLayout and button2 becomes refuseButton.
   * Swapping two arguments of the same type at the call in bind would still compile and would
   * silently swap those fields.
   */
  private CurrencyButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull TextView label1, @NonNull PvoEditTextCurrency currencyField1,
      @NonNull TextView label2, @NonNull TextView label3,
      @NonNull PvoEditTextCurrency currencyField2, @NonNull TextView label4,
      @NonNull Button button2, @NonNull Button button3, @NonNull TextView label5) {
    this.rootView = rootView;
    this.adjustButton = button1;
    this.sellingLayout = label1;
    this.sellingPriceField = currencyField1;
    this.sellingRangeLabel = label2;
    this.tradeInLayout = label3;
    this.tradeInPriceField = currencyField2;
    this.tradeInRangeLabel = label4;
    this.refuseButton = button2;
    this.validateButton = button3;
    this.validationInfo = label5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed ID. A child of the wrong widget
   * type fails its own cast with ClassCastException. A root of another type fails only at the
   * final cast, after all ten children have been found.
   */
  @NonNull
  public static CurrencyButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control falls to the throw below
    // with id still holding the ID that was just not found.
    missingId: {
      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.currencyField1;
      PvoEditTextCurrency currencyField1 =
          (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, id);
      if (currencyField1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.currencyField2;
      PvoEditTextCurrency currencyField2 =
          (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, id);
      if (currencyField2 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      return new CurrencyButtonsBinding((ConstraintLayout) rootView, button1, label1,
          currencyField1, label2, label3, currencyField2, label4, button2, button3, label5);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:type/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to twenty children of a ConstraintLayout-rooted form: three Buttons, two
 * PvoEditTextCurrency inputs, one RelativeLayout and fourteen TextViews. bind searches for them
 * one at a time and breaks out at the first missing ID, which it reports by name in the exception.
 * When all twenty are present, it builds the binding through the private constructor. The
 * constructor takes the buttons and inputs first, then the layout, then the labels in text order
 * (label1, label10 to label14, label2 to label9), and assigns each one to a descriptive public
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;
import androidx.viewbinding.ViewBindings;

public final class CurrencyFormBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button marginDetailButton;

  @NonNull
  public final Button priceHistoryButton;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final PvoEditTextCurrency sellingPriceInput;

  @NonNull
  public final PvoEditTextCurrency marginInput;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView fullVersionHeader;

  @NonNull
  public final TextView bvText;

  @NonNull
  public final TextView reclamationCostLabel;

  @NonNull
  public final TextView reclamationCostText;

  @NonNull
  public final TextView reclamationCostRangeText;

  @NonNull
  public final TextView fullVersionFooter;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView buyingPriceText;

  @NonNull
  public final TextView customQuotationLabel;

  @NonNull
  public final TextView quotationTotalText;

  @NonNull
  public final TextView adValueLabel;

  @NonNull
  public final TextView fullVersionRow;

  @NonNull
  public final TextView transactionValueLabel;

  @NonNull
  public final TextView individualTvText;

  /**
   * The parameter order differs from the lookup order in bind, and the labels come in text order,
   * so label10 is the second label parameter. A new view has to be added at matching positions in
   * this signature, in the assignments and in the call in bind.
   */
  private CurrencyFormBinding3(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3,
      @NonNull PvoEditTextCurrency currencyField1, @NonNull PvoEditTextCurrency currencyField2,
      @NonNull RelativeLayout layout, @NonNull TextView label1, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label13,
      @NonNull TextView label14, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9) {
    // The label number does not match a field's place in this list: label1 becomes
    // fullVersionHeader, label10 becomes bvText and label2 becomes originalPriceText.
    this.rootView = rootView;
    this.marginDetailButton = button1;
    this.priceHistoryButton = button2;
    this.reloadButton = button3;
    this.sellingPriceInput = currencyField1;
    this.marginInput = currencyField2;
    this.layout = layout;
    this.fullVersionHeader = label1;
    this.bvText = label10;
    this.reclamationCostLabel = label11;
    this.reclamationCostText = label12;
    this.reclamationCostRangeText = label13;
    this.fullVersionFooter = label14;
    this.originalPriceText = label2;
    this.buyingPriceText = label3;
    this.customQuotationLabel = label4;
    this.quotationTotalText = label5;
    this.adValueLabel = label6;
    this.fullVersionRow = label7;
    this.transactionValueLabel = label8;
    this.individualTvText = label9;
  }

  /**
   * rootView must be a ConstraintLayout that contains all twenty IDs. A child whose widget type
   * differs from its cast fails with ClassCastException at its own lookup. A root of another type
   * fails at the final cast, only after every lookup has succeeded.
   */
  @NonNull
  public static CurrencyFormBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // All twenty lookups share this block, and any break jumps straight to the throw. Because id
    // is reassigned just before each lookup, it always names the view that came back null.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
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

      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      // The cast needs the view under this ID to be a PvoEditTextCurrency or a subclass of it; the
      // constructor stores it as sellingPriceInput.
      id = R.id.currencyField1;
      PvoEditTextCurrency currencyField1 =
          (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, id);
      if (currencyField1 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      TextView label12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.label13;
      TextView label13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.currencyField2;
      PvoEditTextCurrency currencyField2 =
          (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, id);
      if (currencyField2 == null) {
        break missingId;
      }

      id = R.id.label14;
      TextView label14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above, which is why layout,
      // searched first, is the seventh argument counting the root.
      return new CurrencyFormBinding3((ConstraintLayout) rootView, button1, button2, button3,
          currencyField1, currencyField2, layout, label1, label10, label11, label12, label13,
          label14, label2, label3, label4, label5, label6, label7, label8, label9);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry name of
    // the ID that was not found, and the exception ends binding before any object is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

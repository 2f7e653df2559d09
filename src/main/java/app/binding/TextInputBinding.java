/*
 * Binds fifteen children of a ConstraintLayout-rooted layout: thirteen TextViews, one EditText and
 * one FrameLayout. bind looks up each child by ID and throws with the name of the first one
 * missing; otherwise it calls the private constructor. The constructor stores every view under a
 * generic field and, for all but label13, stores it again under a second, descriptive field. Both
 * fields of a pair hold the same object, so a change made through either name is visible through
 * the other.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * The professional fees screen's names for the views above: the total, the professional cost,
   * fixed cost, margin and delivery impact rows, the trade-in gap and the editable margin.
   */
  public final TextView totalPrice;
  public final TextView totalPercent;
  public final TextView professionalCostLabel;
  public final TextView professionalCostValue;
  public final TextView fixedCost;
  public final TextView fixedCostPercent;
  public final TextView marginRow;
  public final TextView marginCost;
  public final TextView marginPercent;
  public final TextView deliveryImpact;
  public final TextView tradeinGapLabel;
  public final TextView tradeinGapValue;
  public final EditText marginInput;
  public final FrameLayout marginInputRow;

  /**
   * Parameters follow the lookup order of bind, with layout after label5 and editText after
   * label8. A new view must be inserted at the same position here, in the assignments and in the
   * call in bind.
   */
  private TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull FrameLayout layout, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull EditText editText,
      @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label12, @NonNull TextView label13) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.layout = layout;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.editText = editText;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    // The names the professional fees screen reads its rows under.
    this.totalPrice = label1;
    // Each alias is a second reference, not a copy: totalPrice and label1 are one TextView object,
    // and the same holds for every pair below.
    this.totalPercent = label2;
    this.professionalCostLabel = label3;
    this.professionalCostValue = label4;
    this.fixedCost = label5;
    this.fixedCostPercent = label6;
    this.marginRow = label7;
    this.marginCost = label8;
    this.marginPercent = label9;
    this.deliveryImpact = label10;
    this.tradeinGapLabel = label11;
    this.tradeinGapValue = label12;
    // The editable margin field and its surrounding row are also reachable as editText and layout;
    // both names refer to the same EditText and FrameLayout.
    this.marginInput = editText;
    this.marginInputRow = layout;
  }

  /**
   * rootView must be a ConstraintLayout that contains all fifteen IDs. A view of the wrong class
   * under an ID throws ClassCastException, and the root is cast only after every child lookup has
   * passed.
   */
  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block past the return. Since id is assigned just before each lookup, the
    // throw reports the one that came back null; for example, it reports R.id.editText when the
    // first nine views are present and the tenth is not.
    missingId: {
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

      id = R.id.layout;
      FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      // The argument list repeats the lookup order exactly, and the constructor signature uses
      // that same order.
      return new TextInputBinding((ConstraintLayout) rootView, label1, label2, label3, label4,
          label5, layout, label6, label7, label8, editText, label9, label10, label11, label12,
          label13);
    }
    // getResourceName turns the failed ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

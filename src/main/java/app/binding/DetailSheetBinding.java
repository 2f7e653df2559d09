/*
 * Binds a view tree rooted at a LinearLayout to twenty-five typed child references: three
 * ConstraintLayouts, three labels, eighteen value TextViews and one divider View. bind resolves
 * them one at a time in declaration order and builds the binding only after the last lookup
 * succeeds, so a returned instance never holds a null field. A lookup that returns null leaves the
 * labelled block with id still naming that view. The method then turns that ID into a resource
 * name for the NullPointerException message.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DetailSheetBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. Unlike the children, it is not looked up
   * by ID.
   */
  private final LinearLayout root;

  /**
   * Fields, constructor parameters and the lookups in bind all use the same order, which keeps the
   * long positional constructor call in step. Swapping two TextView arguments would still compile
   * but would bind the wrong views.
   */
  public final ConstraintLayout panelLayout;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView value1;

  public final ConstraintLayout layout2;

  public final TextView value2;

  public final TextView value3;

  public final TextView value4;

  public final TextView value5;

  public final TextView value6;

  public final ConstraintLayout layout3;

  public final TextView value7;

  public final TextView value8;

  public final TextView value9;

  public final TextView value10;

  public final TextView value11;

  public final TextView value12;

  public final TextView value13;

  public final TextView value14;

  public final TextView value15;

  public final TextView value16;

  public final TextView value17;

  public final TextView value18;

  /**
   * Typed as plain View, so bind applies no cast and accepts any view class that carries
   * R.id.divider.
   */
  public final View divider;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument without null
   * checks of its own and relies on bind having rejected nulls already.
   */
  private DetailSheetBinding(LinearLayout root, ConstraintLayout panelLayout, TextView label1,
      TextView label2, TextView label3, TextView value1, ConstraintLayout layout2, TextView value2,
      TextView value3, TextView value4, TextView value5, TextView value6, ConstraintLayout layout3,
      TextView value7, TextView value8, TextView value9, TextView value10, TextView value11,
      TextView value12, TextView value13, TextView value14, TextView value15, TextView value16,
      TextView value17, TextView value18, View divider) {
    this.root = root;
    this.panelLayout = panelLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.value1 = value1;
    this.layout2 = layout2;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.layout3 = layout3;
    this.value7 = value7;
    this.value8 = value8;
    this.value9 = value9;
    this.value10 = value10;
    this.value11 = value11;
    this.value12 = value12;
    this.value13 = value13;
    this.value14 = value14;
    this.value15 = value15;
    this.value16 = value16;
    this.value17 = value17;
    this.value18 = value18;
    this.divider = divider;
  }

  /**
   * Only the earliest missing ID is reported, even when several views are absent, because the
   * first null stops the remaining lookups. A view found under the right ID but of the wrong class
   * fails at its cast with ClassCastException instead.
   */
  public static DetailSheetBinding bind(View view) {
    int id;
    // This labelled block is the single exit for all twenty-five null checks: break skips the
    // constructor call and falls through to the error code after the block.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the failed view. Moving
      // an assignment after its lookup would report the previous ID instead.
      id = R.id.bottomsheet_detail_Panel;
      ConstraintLayout panelLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomsheet_detail_Panel);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Label_1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Label_1);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Label_2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Label_2);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Label_3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Label_3);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_1;
      TextView value1 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_1);
      if (value1 == null) {
        break missingId;
      }

      // layout2 is checked between value1 and value2. If it and later values are both missing, the
      // message names bottomsheet_layout_2.
      id = R.id.bottomsheet_layout_2;
      ConstraintLayout layout2 =
          (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomsheet_layout_2);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_2;
      TextView value2 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_2);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_3;
      TextView value3 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_3);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_4;
      TextView value4 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_4);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_5;
      TextView value5 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_5);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_6;
      TextView value6 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_6);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_layout_3;
      ConstraintLayout layout3 =
          (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomsheet_layout_3);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_7;
      TextView value7 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_7);
      if (value7 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_8;
      TextView value8 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_8);
      if (value8 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_9;
      TextView value9 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_9);
      if (value9 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_10;
      TextView value10 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_10);
      if (value10 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_11;
      TextView value11 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_11);
      if (value11 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_12;
      TextView value12 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_12);
      if (value12 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_13;
      TextView value13 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_13);
      if (value13 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_14;
      TextView value14 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_14);
      if (value14 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_15;
      TextView value15 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_15);
      if (value15 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_16;
      TextView value16 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_16);
      if (value16 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_17;
      TextView value17 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_17);
      if (value17 == null) {
        break missingId;
      }

      id = R.id.bottomsheet_Value_18;
      TextView value18 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_Value_18);
      if (value18 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root cast to LinearLayout comes last, so
      // a root of another type fails with ClassCastException only after every child has been
      // found.
      return new DetailSheetBinding((LinearLayout) view, panelLayout, label1, label2, label3, value1, layout2,
          value2, value3, value4, value5, value6, layout3, value7, value8, value9, value10, value11,
          value12, value13, value14, value15, value16, value17, value18, divider);
    }
    // getResourceName turns the integer ID into its full resource name. For example, a missing
    // value 7 is reported by a name ending in id/bottomsheet_Value_7 instead of a number.
    String missingId = view.getResources().getResourceName(id);
    // A missing view raises an unchecked NullPointerException, so callers need no try block, but
    // an uncaught mismatch between layout and binding fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

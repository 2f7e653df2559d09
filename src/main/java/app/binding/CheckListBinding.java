/*
 * Resolves thirteen views under one root: six LinearLayout rows, each paired with a CheckBox, plus
 * one label TextView checked between the second and third pairs. The views are kept in final
 * public fields for callers to read. bind walks the IDs in a fixed order and stops at the first
 * lookup that returns null, turning that ID into a readable resource name for the exception. The
 * root is stored cast to ConstraintLayout, so the layout handed in must use that root type. Once
 * built, the holder never changes.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class CheckListBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout firstLayout;

  public final CheckBox firstCheckBox;

  public final LinearLayout secondLayout;

  public final CheckBox secondCheckBox;

  public final TextView labelText;

  public final LinearLayout thirdLayout;

  public final CheckBox thirdCheckBox;

  public final LinearLayout fourthLayout;

  public final CheckBox fourthCheckBox;

  public final LinearLayout fifthLayout;

  public final CheckBox fifthCheckBox;

  public final LinearLayout sixthLayout;

  public final CheckBox sixthCheckBox;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here.
   */
  private CheckListBinding(ConstraintLayout rootView, LinearLayout firstLayout,
      CheckBox firstCheckBox, LinearLayout secondLayout, CheckBox secondCheckBox,
      TextView labelText, LinearLayout thirdLayout, CheckBox thirdCheckBox,
      LinearLayout fourthLayout, CheckBox fourthCheckBox, LinearLayout fifthLayout,
      CheckBox fifthCheckBox, LinearLayout sixthLayout, CheckBox sixthCheckBox) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstCheckBox = firstCheckBox;
    this.secondLayout = secondLayout;
    this.secondCheckBox = secondCheckBox;
    this.labelText = labelText;
    this.thirdLayout = thirdLayout;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthLayout = fourthLayout;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthLayout = fifthLayout;
    this.fifthCheckBox = fifthCheckBox;
    this.sixthLayout = sixthLayout;
    this.sixthCheckBox = sixthCheckBox;
  }

  /**
   * The thirteen lookups run in field order, and each is followed by its own null check, so no
   * later view is searched for once an earlier one is missing. For example, if second_check_box
   * and sixth_layout are both absent, id still holds second_check_box when the block is left, and
   * that is the ID reported.
   */
  public static CheckListBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      CheckBox firstCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      // Because the label sits between the second and third pairs in this order, a missing label
      // is reported ahead of any missing view from the third to sixth pairs.
      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.third_check_box;
      CheckBox thirdCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fourth_check_box;
      CheckBox fourthCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.fifth_check_box;
      CheckBox fifthCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (fifthCheckBox == null) {
        break missingId;
      }

      id = R.id.sixth_layout;
      LinearLayout sixthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.sixth_check_box;
      CheckBox sixthCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (sixthCheckBox == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups. A root of another type
      // therefore passes every lookup and then throws ClassCastException.
      return new CheckListBinding((ConstraintLayout) rootView, firstLayout, firstCheckBox,
          secondLayout, secondCheckBox, labelText, thirdLayout, thirdCheckBox, fourthLayout,
          fourthCheckBox, fifthLayout, fifthCheckBox, sixthLayout, sixthCheckBox);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. id can
    // reach this point only while holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

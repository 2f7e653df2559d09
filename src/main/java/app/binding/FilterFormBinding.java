/*
 * Inflates or wraps a scrollable form holding one CheckBox and five MultiSelectSpinner views, and
 * keeps them in final fields. inflate delegates to bind, which looks the views up in a fixed order
 * and throws on the first missing one. The scrollView field is the root itself, cast rather than
 * looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;

import androidx.viewbinding.ViewBindings;

public final class FilterFormBinding {
  private final ScrollView rootView;

  public final CheckBox checkBox;

  public final MultiSelectSpinner firstSpinner;

  public final ScrollView scrollView;

  public final MultiSelectSpinner secondSpinner;

  public final MultiSelectSpinner thirdSpinner;

  public final MultiSelectSpinner fourthSpinner;

  public final MultiSelectSpinner fifthSpinner;

  private FilterFormBinding(ScrollView rootView, CheckBox checkBox,
      MultiSelectSpinner firstSpinner, ScrollView scrollView, MultiSelectSpinner secondSpinner,
      MultiSelectSpinner thirdSpinner, MultiSelectSpinner fourthSpinner,
      MultiSelectSpinner fifthSpinner) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstSpinner = firstSpinner;
    this.scrollView = scrollView;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.fourthSpinner = fourthSpinner;
    this.fifthSpinner = fifthSpinner;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FilterFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is required because addView is called on it. The
   * view is attached before bind checks it, so a bind failure leaves it in the parent.
   */
  public static FilterFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterFormBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.firstSpinner;
      MultiSelectSpinner firstSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      // This cast runs after the first spinner lookup. A root that is not a ScrollView therefore
      // throws ClassCastException only once check_box and firstSpinner were both found; if either
      // is missing, the NullPointerException for that ID comes first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.secondSpinner;
      MultiSelectSpinner secondSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.thirdSpinner;
      MultiSelectSpinner thirdSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (thirdSpinner == null) {
        break missingId;
      }

      id = R.id.fourthSpinner;
      MultiSelectSpinner fourthSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (fourthSpinner == null) {
        break missingId;
      }

      id = R.id.fifthSpinner;
      MultiSelectSpinner fifthSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (fifthSpinner == null) {
        break missingId;
      }

      // The scrollView and rootView passed here are the same object, so getRoot() == scrollView
      // holds.
      return new FilterFormBinding((ScrollView) rootView, checkBox, firstSpinner, scrollView,
          secondSpinner, thirdSpinner, fourthSpinner, fifthSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a view tree rooted at a ConstraintLayout to typed references for a check box, two
 * TextViews and an ImageView. bind looks up each child by resource ID and stops at the first one
 * it cannot find, throwing NullPointerException with that ID's name. It calls the private
 * constructor only when all four are found, so every field of a returned instance is non-null.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding {
  /**
   * The view passed to bind, exposed through getRoot. bind casts it to ConstraintLayout only after
   * every child lookup has succeeded.
   */
  private final ConstraintLayout root;

  public final CheckBox checkBox;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  private CheckableItemBinding(ConstraintLayout root, CheckBox checkBox, TextView titleText,
      ImageView iconImage, TextView subtitleText) {
    this.root = root;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static CheckableItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, a missing title leaves id at R.id.dialog_checkbox_title.
    missingId: {
      id = R.id.dialog_checkbox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.dialog_checkbox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_checkbox_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_checkbox_icon);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox_subtitle;
      TextView subtitleText =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_checkbox_subtitle);
      if (subtitleText == null) {
        break missingId;
      }

      return new CheckableItemBinding((ConstraintLayout) rootView, checkBox, titleText, iconImage,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a title, subtitle, progress bar and icon found under a ConstraintLayout root. The private
 * constructor leaves bind as the only factory, and bind never returns a partial holder.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressCardBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ProgressBar progressBar;

  public final ImageView iconImage;

  private ProgressCardBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
      ProgressBar progressBar, ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
  }

  /**
   * Searches title_text, subtitle_text, progressBar and icon_image in that order, so with the
   * title and icon both missing only title_text is named. The root cast runs last, so a wrong root
   * type surfaces only when all four views exist.
   */
  public static ProgressCardBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ProgressCardBinding((ConstraintLayout) rootView, titleText, subtitleText,
          progressBar, iconImage);
    }
    // The message is built from the resource name rather than the raw integer, so it reads as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a ConstraintLayout root that holds an icon image, a CardView, label, value
 * and unit texts, and a details layout. Instances come only from bind, which searches the given
 * view for each child in turn and throws on the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;

public final class CardItemBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  /**
   * Private, so the only way to get an instance is through bind once all six children were found.
   */
  private CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull CardView card, @NonNull TextView labelText,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView valueText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.card = card;
    this.labelText = labelText;
    this.detailsLayout = detailsLayout;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // A null from any lookup skips past the return to the error report, with id naming that view.
    // For example, if labelText is absent, iconImage and card have already been found, but
    // valueText and unitText are never searched for.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have succeeded.
      return new CardItemBinding2((ConstraintLayout) rootView, iconImage, card, labelText,
          detailsLayout, valueText, unitText);
    }
    // getResourceName turns the first missing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

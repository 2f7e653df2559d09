/*
 * Looks up a card view and an image view under a root view and keeps them, with the root cast to
 * LinearLayout, in one holder with final fields; the private constructor leaves bind as the only
 * way to build it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class CardImageBinding {
  private final LinearLayout rootView;

  public final CardView cardView;

  public final ImageView imageView;

  private CardImageBinding(LinearLayout rootView, CardView cardView, ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  /**
   * The card is looked up before the image, so if both are absent the error names the card's ID. A
   * root that is not a LinearLayout passes both lookups and then fails the cast with
   * ClassCastException.
   */
  public static CardImageBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new CardImageBinding((LinearLayout) rootView, cardView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

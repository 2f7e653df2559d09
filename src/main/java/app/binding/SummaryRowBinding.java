/*
 * Binds a LinearLayout row that holds another LinearLayout and three TextViews. bind looks up
 * layout, text_1, text_2 and text_3 in that order and throws NullPointerException naming the first
 * one it cannot find.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SummaryRowBinding {
  private final LinearLayout root;

  public final LinearLayout layout;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  private SummaryRowBinding(LinearLayout root, LinearLayout layout, TextView text1, TextView text2,
      TextView text3) {
    this.root = root;
    this.layout = layout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  /**
   * ScrollDetailBinding.bind calls this on one of its sub-views, so a missing child here stops
   * that caller's bind as well, with this method's ID in the message.
   */
  public static SummaryRowBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(view, R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_3);
      if (text3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. The layout field is a separate child found at
      // R.id.layout, not the root.
      return new SummaryRowBinding((LinearLayout) view, layout, text1, text2, text3);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

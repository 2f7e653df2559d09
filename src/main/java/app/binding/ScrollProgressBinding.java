/*
 * Inflates or wraps a layout rooted at a ScrollView, holding a FrameLayout, an included block
 * bound through CurrencyFormBinding3, a LinearLayout and a ProgressBar. bind resolves them in that
 * order, builds the nested binding as soon as its view is found, and stores everything in final
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ScrollProgressBinding {
  private final ScrollView rootView;

  public final FrameLayout frameLayout;

  public final CurrencyFormBinding3 content;

  /**
   * Holds the LinearLayout found under linear_layout, not a ScrollView.
   */
  public final LinearLayout scroll;

  /**
   * Holds the ProgressBar found under scroll_progress_bar.
   */
  public final ProgressBar progress;

  private ScrollProgressBinding(ScrollView rootView, FrameLayout frameLayout,
      CurrencyFormBinding3 includedContent, LinearLayout linearLayout, ProgressBar progressBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.content = includedContent;
    this.scroll = linearLayout;
    this.progress = progressBar;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. Attachment happens through addView
   * before bind checks for missing views.
   */
  public static ScrollProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492925, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollProgressBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.included_content;
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      // CurrencyFormBinding3.bind runs as soon as the included view is found. Any failure from
      // that nested bind therefore reaches the caller before a missing linear_layout or
      // scroll_progress_bar would be reported.
      CurrencyFormBinding3 binding_includedContent = CurrencyFormBinding3.bind(includedContent);

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ScrollProgressBinding((ScrollView) rootView, frameLayout, binding_includedContent,
          linearLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

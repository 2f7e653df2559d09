/*
 * Inflates or wraps a layout rooted at a ScrollView that holds a FrameLayout, a LinearLayout and
 * an included search block bound through TextInputBinding. Either inflate overload ends in bind,
 * and bind can also be called directly on a tree inflated elsewhere. The nested TextInputBinding
 * is built during bind and kept in includedSearch.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ScrollIncludeBinding {
  private final ScrollView rootView;

  public final FrameLayout frameLayout;

  public final TextInputBinding includedSearch;

  public final LinearLayout linearLayout;

  private ScrollIncludeBinding(ScrollView rootView, FrameLayout frameLayout,
      TextInputBinding includedSearch, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includedSearch = includedSearch;
    this.linearLayout = linearLayout;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollIncludeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters. When attachToParent is true it must be non-null,
   * because addView is called on it before bind validates the tree.
   */
  public static ScrollIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492926, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollIncludeBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.include_frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The included block is located by the ID on its include tag and then bound as a unit by
      // TextInputBinding.bind, whose failures propagate out of this method. include_linear_layout
      // is searched only after that nested bind succeeds.
      id = R.id.included_search;
      View includedSearch = ViewBindings.findChildViewById(rootView, id);
      if (includedSearch == null) {
        break missingId;
      }
      TextInputBinding binding_includedSearch = TextInputBinding.bind(includedSearch);

      id = R.id.include_linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new ScrollIncludeBinding((ScrollView) rootView, frameLayout, binding_includedSearch,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

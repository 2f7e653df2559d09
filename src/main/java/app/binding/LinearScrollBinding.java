/*
 * Binds the linear_scroll layout: a LinearLayout root with two nested layouts, bound through
 * FormDetailBinding.bind and FormCardBinding.bind, plus a ScrollView. bind resolves them in that
 * order and throws, naming the first absent id. inflate builds the tree, optionally attaches it to
 * a parent, and calls bind.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class LinearScrollBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the view with id footer_binding, while bottomBinding comes from bottom_binding.
   * Match ids, not field names, when editing the layout.
   */
  @NonNull
  public final FormDetailBinding topBinding;

  @NonNull
  public final FormCardBinding bottomBinding;

  @NonNull
  public final ScrollView scrollView;

  private LinearScrollBinding(@NonNull final LinearLayout rootView,
      @NonNull final FormDetailBinding topBinding, @NonNull final FormCardBinding bottomBinding,
      @NonNull final ScrollView scrollView) {
    this.rootView = rootView;
    this.topBinding = topBinding;
    this.bottomBinding = bottomBinding;
    this.scrollView = scrollView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearScrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.linear_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearScrollBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.footer_binding;
      final View top_binding = ViewBindings.findChildViewById(rootView, id);
      if (top_binding != null) {
        // The nested bind throws with its own child's id if that layout is incomplete, before
        // bottom_binding is looked up.
        final FormDetailBinding topBinding =
            FormDetailBinding.bind(top_binding);
        id = R.id.bottom_binding;
        final View bottom_binding = ViewBindings.findChildViewById(rootView, id);
        if (bottom_binding != null) {
          final FormCardBinding bottomBinding =
              FormCardBinding.bind(bottom_binding);
          id = R.id.form_scroll;
          // The scroll view is found by form_scroll and is checked only after both nested layouts
          // have bound.
          final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
          if (scrollView != null) {
            return new LinearScrollBinding((LinearLayout) rootView, topBinding, bottomBinding,
                scrollView);
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Example: with both nested layouts bound but form_scroll absent, id holds R.id.form_scroll
    // and the message names it.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

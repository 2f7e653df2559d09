/*
 * Binds the scroll_progress layout: a ScrollView root holding a loading FrameLayout with a
 * ProgressBar, a LinearLayout container, and a nested form bound through CurrencyFormBinding.bind.
 * bind looks up loading_frame, loading_progress, linear_container and form_binding in that order.
 * It builds the binding only when all are found and otherwise throws with the first absent id.
 * inflate creates the tree, optionally adds it to a parent, and calls bind.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ScrollProgressBinding2 {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Bound from the form_binding id, the same id LinearProgressBinding binds as a
   * FormFieldsBinding2. Each class resolves it only within its own root view.
   */
  @NonNull
  public final CurrencyFormBinding footerBinding;

  private ScrollProgressBinding2(@NonNull final ScrollView rootView,
      @NonNull final FrameLayout contentFrame, @NonNull final ProgressBar progressBar,
      @NonNull final LinearLayout linearContainer,
      @NonNull final CurrencyFormBinding footerBinding) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.linearContainer = linearContainer;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollProgressBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollProgressBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since the root is added to it on the
    // next lines.
    final View root = inflater.inflate(R.layout.scroll_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollProgressBinding2 bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.loading_frame;
      final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame != null) {
        id = R.id.loading_progress;
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          id = R.id.linear_container;
          final LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (linearContainer != null) {
            id = R.id.form_binding;
            final View footer_binding = ViewBindings.findChildViewById(rootView, id);
            if (footer_binding != null) {
              // This nested bind runs last, only after the three outer views were found. A missing
              // child inside the form throws from there with that child's id.
              final CurrencyFormBinding footerBinding =
                  CurrencyFormBinding.bind(footer_binding);
              // The root must be a ScrollView, or this cast throws ClassCastException.
              return new ScrollProgressBinding2((ScrollView) rootView, contentFrame, progressBar,
                  linearContainer, footerBinding);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Example: with loading_frame and loading_progress found but linear_container absent, id is
    // R.id.linear_container at the break, and form_binding is never looked up.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

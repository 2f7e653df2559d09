/*
 * Binds the linear_progress layout: a LinearLayout root holding a nested form layout, a
 * ScrollView, a FrameLayout and a ProgressBar. bind first finds the form_binding view and binds it
 * through FormFieldsBinding2.bind. It then looks up scroll_view, progress_frame and progress_bar
 * in that order, throwing with the first id that is absent. inflate builds the tree, optionally
 * attaches it to a parent, and hands it to bind.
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

public final class LinearProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id form_binding, not an id matching the field name.
   */
  @NonNull
  public final FormFieldsBinding2 headerBinding;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from the progress_frame id.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  private LinearProgressBinding(@NonNull final LinearLayout rootView,
      @NonNull final FormFieldsBinding2 headerBinding, @NonNull final ScrollView scrollView,
      @NonNull final FrameLayout contentFrame, @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearProgressBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearProgressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.linear_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearProgressBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.form_binding;
      final View header_binding = ViewBindings.findChildViewById(rootView, id);
      if (header_binding != null) {
        // A required child missing inside the form layout makes this nested bind throw with that
        // child's id. The remaining three lookups here then never run.
        final FormFieldsBinding2 headerBinding =
            FormFieldsBinding2.bind(header_binding);
        id = R.id.scroll_view;
        final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
          id = R.id.progress_frame;
          final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
          if (contentFrame != null) {
            id = R.id.progress_bar;
            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              // The root must be a LinearLayout, or this cast throws ClassCastException.
              return new LinearProgressBinding((LinearLayout) rootView, headerBinding, scrollView,
                  contentFrame, progressBar);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Example: with form_binding and scroll_view found but progress_frame absent, id is
    // R.id.progress_frame when the break runs. progress_bar is never looked up.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the linear_pair layout: a LinearLayout root with two FrameLayout children found by
 * first_frame and second_frame. inflate builds the tree, optionally attaches it to a parent, and
 * calls bind. bind returns the binding only when both frames are found and otherwise throws,
 * naming the absent id.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class LinearPairBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  private LinearPairBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout firstFrame, @NonNull final FrameLayout secondFrame) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearPairBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearPairBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params at this point. attachToParent set to true needs a
    // non-null parent for the add that follows.
    final View root = inflater.inflate(R.layout.linear_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearPairBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // If first_frame is absent, second_frame is never looked up. With no break here, control
      // falls out of the if to the end of the block, and the throw names first_frame.
      id = R.id.first_frame;
      final FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame != null) {
        id = R.id.second_frame;
        final FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondFrame != null) {
          // The root must be a LinearLayout, or this cast throws ClassCastException.
          return new LinearPairBinding((LinearLayout) rootView, firstFrame, secondFrame);
        }
      }
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

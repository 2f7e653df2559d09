/*
 * Wraps the frame layout, whose root is a FrameLayout, with no child lookups. inflate builds the
 * tree, optionally attaches it to a parent, and calls bind, which only checks for null and casts.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FrameBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private FrameBinding2(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding2 bind(@NonNull final View rootView) {
    // Neither cast below would fail on null, so this check turns a null argument into a
    // NullPointerException with the message rootView instead of producing a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // contentFrame is the root view itself, so this field and getRoot() return the same
    // FrameLayout. A root of any other type throws ClassCastException here.
    final FrameLayout contentFrame = (FrameLayout) rootView;
    return new FrameBinding2((FrameLayout) rootView, contentFrame);
  }
}

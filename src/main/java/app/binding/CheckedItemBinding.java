/*
 * Wraps a view that is itself a CheckedTextView: bind rejects null, casts the view once and stores
 * that single object in both the private root field and the public checkedText field.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

/**
 * Simple View-Binding Class
 */
public final class CheckedItemBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  private CheckedItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @NonNull
  public static CheckedItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new CheckedItemBinding((CheckedTextView) rootView, checkedText);
  }
}

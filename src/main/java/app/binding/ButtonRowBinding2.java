/*
 * Wraps a row layout holding a button, a text view and an image view, and gives typed access to
 * each. Callers either use one of the inflate overloads, which always end in bind, or pass an
 * already inflated root straight to bind. bind resolves every child by id and either returns a
 * fully populated instance or throws, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding2 {
  private final LinearLayout rootView;

  public final @NonNull Button button;

  public final @NonNull TextView text;

  public final @NonNull ImageView icon;

  private ButtonRowBinding2(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView text, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.icon = icon;
  }

  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without adding it. With attachToRoot false the inflater returns the row
    // itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.button_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding2 bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing records its id and leaves the block, so only the first missing
    // view in the order button, text, icon is reported. A view found under the right id but of
    // another type fails its cast with ClassCastException instead.
    missingId: {
      Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      return new ButtonRowBinding2((LinearLayout) rootView, button, text, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout holding a RadioGroup, a ProgressBar and a message TextView. inflate builds
 * the view tree from a layout resource and calls bind, which finds the three children in that
 * order and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;

public final class RadioProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private RadioProgressBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup optionsGroup,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.optionsGroup = optionsGroup;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(2131493033, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioProgressBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to the failing resource; success returns from
    // inside, so the lines after the block only handle failure.
    missingId: {
      id = R.id.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RadioProgressBinding((LinearLayout) rootView, optionsGroup, progressBar,
          messageText);
    }
    // For example, with progressBar absent, optionsGroup was found but messageText is never
    // searched for, and the message names progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight child views of the camera screen layout, plus its
 * CoordinatorLayout root. inflate builds the layout detached, optionally attaches it to the
 * parent, then hands the root to bind. bind looks up each child by id and stops at the first one
 * missing by throwing. Otherwise it constructs the binding, so every public field of a returned
 * instance is non-null and final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraSourcePreview;
import androidx.viewbinding.ViewBindings;

public final class CameraScreenBinding {
  private final CoordinatorLayout rootView;

  public final @NonNull Button button;

  public final @NonNull LinearLayout container;

  public final @NonNull EditText input;

  public final @NonNull FloatingActionButton fab;

  public final @NonNull RelativeLayout overlay;

  public final @NonNull Spinner spinner;

  public final @NonNull CameraSourcePreview cameraPreview;

  public final @NonNull TextView title;

  private CameraScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull LinearLayout container, @NonNull EditText input, @NonNull FloatingActionButton fab,
      @NonNull RelativeLayout overlay, @NonNull Spinner spinner,
      @NonNull CameraSourcePreview cameraPreview, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.input = input;
    this.fab = fab;
    this.overlay = overlay;
    this.spinner = spinner;
    this.cameraPreview = cameraPreview;
    this.title = title;
  }

  public @NonNull CoordinatorLayout getRoot() {
    return rootView;
  }

  public static @NonNull CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind requires. The
    // parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.camera_screen, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull CameraScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from fab to input, an order that differs from the constructor's parameter order.
    // When several ids are missing, the exception message names only the first one in this order.
    missingId: {
      // A view under this id that is not a FloatingActionButton fails the cast with
      // ClassCastException rather than taking the missing-id path.
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        id = R.id.fab;
        break missingId;
      }

      Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.camera_button);
      if (button == null) {
        id = R.id.camera_button;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.camera_title);
      if (title == null) {
        id = R.id.camera_title;
        break missingId;
      }

      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.camera_container);
      if (container == null) {
        id = R.id.camera_container;
        break missingId;
      }

      CameraSourcePreview cameraPreview = (CameraSourcePreview) ViewBindings.findChildViewById(rootView, R.id.preview);
      if (cameraPreview == null) {
        id = R.id.preview;
        break missingId;
      }

      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.camera_spinner);
      if (spinner == null) {
        id = R.id.camera_spinner;
        break missingId;
      }

      RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        id = R.id.overlay;
        break missingId;
      }

      EditText input = (EditText) ViewBindings.findChildViewById(rootView, R.id.input);
      if (input == null) {
        id = R.id.input;
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order. The root is cast to
      // CoordinatorLayout only after all eight lookups succeed, so a root of another type fails
      // with ClassCastException at this point.
      return new CameraScreenBinding((CoordinatorLayout) rootView, button, container, input, fab,
          overlay, spinner, cameraPreview, title);
    }
    // Reached only through a break, so id holds the id of the lookup that failed. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

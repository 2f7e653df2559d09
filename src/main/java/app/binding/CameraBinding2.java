/*
 * Holds typed references to the views of one inflated layout whose CoordinatorLayout root contains
 * a CameraView, capture, flip and cancel buttons, a status text, a note field, a mode spinner, and
 * control and overlay layouts. inflate builds the view tree from a layout resource and hands its
 * root to bind. bind searches that root for each required child in a fixed order and either builds
 * an instance or throws on the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;

public final class CameraBinding2 {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final FloatingActionButton flipButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * Private, so instances come only from bind after every lookup returned non-null; the
   * constructor stores the references without checking them.
   */
  private CameraBinding2(@NonNull CoordinatorLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageButton captureButton, @NonNull FloatingActionButton flipButton,
      @NonNull Button cancelButton, @NonNull TextView statusText,
      @NonNull LinearLayout controlsLayout, @NonNull EditText noteInput,
      @NonNull Spinner modeSpinner, @NonNull RelativeLayout overlayLayout) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.flipButton = flipButton;
    this.cancelButton = cancelButton;
    this.statusText = statusText;
    this.controlsLayout = controlsLayout;
    this.noteInput = noteInput;
    this.modeSpinner = modeSpinner;
    this.overlayLayout = overlayLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply the root's layout
    // params but leaves attaching to the step below; with a null parent no params are taken from
    // it.
    View root = inflater.inflate(2131493034, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding2 bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit: a null result breaks out with
    // id still holding that resource, and success returns from inside, so the lines after the
    // block run only on failure. id is assigned before the first possible break, so it is always
    // set when read below.
    missingId: {
      id = R.id.camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.flipButton;
      FloatingActionButton flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.noteInput;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.modeSpinner;
      Spinner modeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CoordinatorLayout, even when every
      // child was found.
      return new CameraBinding2((CoordinatorLayout) rootView, cameraView, captureButton, flipButton,
          cancelButton, statusText, controlsLayout, noteInput, modeSpinner, overlayLayout);
    }
    // Reached only by a break, so id is the first missing view; for example, a missing
    // captureButton produces a message ending in its full package:type/name resource name, and
    // flipButton onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

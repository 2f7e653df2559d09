/*
 * Binds the edit_form layout, whose root is a ConstraintLayout, to typed fields for its buttons,
 * frames, inputs, labels and logo. inflate creates the tree and forwards the root to bind. bind
 * looks up 14 children by ID in a fixed order, stops at the first missing one and reports it;
 * otherwise it builds the instance through the private constructor. The root itself is exposed
 * twice, through getRoot and through the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;

public final class EditFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * The same object as rootView. bind does not search for it but casts the root, so container and
   * getRoot always return one and the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView statusLabel;

  /**
   * Parameters follow bind's lookup order, and the root is passed as both rootView and container.
   * Several Button, TextView and EditText parameters sit side by side, so a swapped argument
   * compiles without error.
   */
  private EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull FrameLayout headerFrame,
      @NonNull Button tertiaryButton, @NonNull ConstraintLayout container,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout footerLayout,
      @NonNull ImageView logoView, @NonNull FrameLayout contentFrame, @NonNull EditText nameInput,
      @NonNull TextView nameLabel, @NonNull EditText emailInput, @NonNull TextView emailLabel,
      @NonNull TextView phoneLabel, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerFrame = headerFrame;
    this.tertiaryButton = tertiaryButton;
    this.container = container;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.logoView = logoView;
    this.contentFrame = contentFrame;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.statusLabel = statusLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added
    // after inflating, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; it is read after the labelled block to name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.header_frame;
      FrameLayout headerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below the root; the root is taken
      // by a cast instead. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout. Because id is not changed here, it does not affect which missing ID is
      // reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.body_layout;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // container fills both the rootView and the container parameters.
      return new EditFormBinding(container, primaryButton, secondaryButton, headerFrame,
          tertiaryButton, container, bodyLayout, footerLayout, logoView, contentFrame, nameInput,
          nameLabel, emailInput, emailLabel, phoneLabel, statusLabel);
    }
    // For example, if the primary and secondary buttons are found but header_frame is absent, id
    // still equals R.id.header_frame and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

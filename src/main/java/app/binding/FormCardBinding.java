package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a CardView-rooted form. There is no inflate method, so callers pass an already inflated
 * view to bind.
 */
public final class FormCardBinding {
  private final CardView rootView;

  public final @NonNull CheckBox checkBox;

  public final @NonNull EditText input1;

  public final @NonNull EditText input2;

  public final @NonNull EditText input3;

  public final @NonNull EditText input4;

  public final @NonNull EditText input5;

  public final @NonNull FrameLayout frame;

  public final @NonNull Spinner spinner;

  private FormCardBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull EditText input1, @NonNull EditText input2, @NonNull EditText input3,
      @NonNull EditText input4, @NonNull EditText input5, @NonNull FrameLayout frame,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.frame = frame;
    this.spinner = spinner;
  }

  public @NonNull CardView getRoot() {
    return rootView;
  }

  public static @NonNull FormCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, not in field order. The first null result records its ID and
    // leaves the block, so only one missing ID is reported per call, even if several are absent.
    missingId: {
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_1);
      if (frame == null) {
        id = R.id.frame_1;
        break missingId;
      }

      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox_1);
      if (checkBox == null) {
        id = R.id.checkbox_1;
        break missingId;
      }

      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner);
      if (spinner == null) {
        id = R.id.spinner;
        break missingId;
      }

      EditText input1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.card_input_1);
      if (input1 == null) {
        id = R.id.card_input_1;
        break missingId;
      }

      EditText input2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.card_input_2);
      if (input2 == null) {
        id = R.id.card_input_2;
        break missingId;
      }

      EditText input3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.card_input_3);
      if (input3 == null) {
        id = R.id.card_input_3;
        break missingId;
      }

      EditText input4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.card_input_4);
      if (input4 == null) {
        id = R.id.card_input_4;
        break missingId;
      }

      EditText input5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.card_input_5);
      if (input5 == null) {
        id = R.id.card_input_5;
        break missingId;
      }

      // rootView must be a CardView. The cast runs only after every child lookup has succeeded.
      return new FormCardBinding((CardView) rootView, checkBox, input1, input2, input3, input4,
          input5, frame, spinner);
    }
    // The message carries the ID's resource name, such as package:id/name, rather than its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

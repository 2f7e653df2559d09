/*
 * Binds seventeen children of a ConstraintLayout-rooted item layout: three LinearLayoutCompat
 * containers, two plain View dividers, three ImageViews and nine TextViews. bind searches the root
 * for each ID in a fixed order and leaves the labeled block at the first ID it cannot find, then
 * throws with that ID's resource name. When every ID is found, it hands the views to the private
 * constructor, which stores each one in the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container1;

  @NonNull
  public final LinearLayoutCompat container2;

  @NonNull
  public final LinearLayoutCompat container3;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView title;

  /**
   * Each parameter goes into the field with its own name, so the argument order at the call in
   * bind decides which view ends up where. Two TextViews swapped there would compile and silently
   * trade places.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container1, @NonNull LinearLayoutCompat container2,
      @NonNull LinearLayoutCompat container3, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView title) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.title = title;
  }

  /**
   * rootView must be a ConstraintLayout that holds all seventeen IDs. A wrong widget type under an
   * ID fails its cast with ClassCastException, while a missing ID is reported through the throw
   * below. The root itself is cast only after every child has been found.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break skips the return and lands on the throw. id is set right before each lookup, so
    // after a break it holds the ID that failed; for example, it is R.id.divider1 if the first
    // four lookups succeed and the fifth does not.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.divider1;
      // No cast is applied here: findChildViewById already returns View, so any widget type under
      // this ID is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.container1;
      // The cast requires the AppCompat LinearLayoutCompat class or a subclass; any other view
      // class under this ID throws ClassCastException.
      LinearLayoutCompat container1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayoutCompat container2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayoutCompat container3 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order;
      // title, found first, is passed last.
      return new ListItemBinding((ConstraintLayout) rootView, container1, container2, container3,
          divider1, divider2, icon1, icon2, icon3, label1, label2, label3, label4, label5, label6,
          label7, label8, title);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message; no
    // binding object has been created at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

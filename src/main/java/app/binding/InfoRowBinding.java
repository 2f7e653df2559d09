/*
 * Binds a LinearLayout row to seven TextViews and one ImageView found by resource ID. bind looks
 * them up in a fixed order and throws NullPointerException naming the first ID it cannot find.
 * Otherwise it builds an instance whose fields are all non-null.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding {
  private final LinearLayout root;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  /**
   * The only child that is not a TextView. Its lookup is sixth, between value_Small and value_Big,
   * so a missing icon stops the scan at that point.
   */
  public final ImageView icon;

  public final TextView text6;

  public final TextView text7;

  private InfoRowBinding(LinearLayout root, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5, ImageView icon, TextView text6, TextView text7) {
    this.root = root;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.icon = icon;
    this.text6 = text6;
    this.text7 = text7;
  }

  /**
   * Field names do not follow the resource IDs: text6 comes from R.id.value_Big while text1 comes
   * from R.id.label_Big. Check the matching lookup below before relying on a field.
   */
  public static InfoRowBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.label_Big;
      TextView text1 = (TextView) ViewBindings.findChildViewById(view, R.id.label_Big);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.label_SmallBold;
      TextView text2 = (TextView) ViewBindings.findChildViewById(view, R.id.label_SmallBold);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.value_SmallBold;
      TextView text3 = (TextView) ViewBindings.findChildViewById(view, R.id.value_SmallBold);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.label_Small;
      TextView text4 = (TextView) ViewBindings.findChildViewById(view, R.id.label_Small);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.value_Small;
      TextView text5 = (TextView) ViewBindings.findChildViewById(view, R.id.value_Small);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.icon_Color;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_Color);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value_Big;
      TextView text6 = (TextView) ViewBindings.findChildViewById(view, R.id.value_Big);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.label_SmallBold2;
      TextView text7 = (TextView) ViewBindings.findChildViewById(view, R.id.label_SmallBold2);
      if (text7 == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only here, after all eight children have been found.
      return new InfoRowBinding((LinearLayout) view, text1, text2, text3, text4, text5, icon, text6, text7);
    }
    // id still holds the resource ID whose lookup returned null. For example, it is
    // R.id.label_SmallBold2 when only the last child is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

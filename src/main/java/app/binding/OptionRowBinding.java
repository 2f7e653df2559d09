/*
 * Binds a single option row under a ConstraintLayout root: a button, a title, two check boxes and
 * an icon. The inflate methods build the row from the option_row layout and call bind. bind finds
 * the five children in order and throws on the first missing one. getRoot returns the row's root
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class OptionRowBinding {
    private final ConstraintLayout rootView;
    public final Button actionButton;
    public final TextView titleText;
    public final CheckBox firstCheckBox;
    public final ImageView iconImage;
    public final CheckBox secondCheckBox;

    private OptionRowBinding(ConstraintLayout rootView, Button actionButton, TextView titleText,
            CheckBox firstCheckBox, ImageView iconImage, CheckBox secondCheckBox) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.firstCheckBox = firstCheckBox;
        this.iconImage = iconImage;
        this.secondCheckBox = secondCheckBox;
    }

    /**
     * firstCheckBox is read from option_top and secondCheckBox from toggle_checkbox, so both must
     * be CheckBox instances in the layout, or the casts throw ClassCastException.
     */
    public static OptionRowBinding bind(View view) {
        // Updated before each lookup, so the exception below names the child that was not found.
        int id = R.id.option_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.option_button);
        if (actionButton != null) {
            id = R.id.option_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.option_title);
            if (titleText != null) {
                id = R.id.option_top;
                CheckBox firstCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.option_top);
                if (firstCheckBox != null) {
                    id = R.id.preview_img_icon;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.preview_img_icon);
                    if (iconImage != null) {
                        id = R.id.toggle_checkbox;
                        CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.toggle_checkbox);
                        if (secondCheckBox != null) {
                            return new OptionRowBinding((ConstraintLayout) view, actionButton, titleText, firstCheckBox, iconImage, secondCheckBox);
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Same as inflateWithParent with no parent and no attaching.
     */
    public static OptionRowBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static OptionRowBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so the returned view is the row root
        // itself; the view is attached below only on request.
        View view = inflater.inflate(R.layout.option_row, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds a control panel layout with a LinearLayout root. It has a close button, a logo, three text
 * buttons with their labels, a menu button and two ConstraintLayout panels. A static bind method
 * checks every required child in a fixed sequence and only then calls the private constructor, so
 * callers get either a complete set of views or an exception. The view fields are public and
 * final; the root is kept privately.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class ControlPanelBinding {
    private final LinearLayout rootView;
    public final ImageButton closeButton;
    public final ConstraintLayout panelLayout;
    public final ImageView logoImage;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final Button thirdButton;
    public final ImageButton menuButton;
    public final TextView menuLabel;
    public final ConstraintLayout bottomPanel;

    private ControlPanelBinding(LinearLayout rootView, ImageButton closeButton,
                                ConstraintLayout panelLayout, ImageView logoImage,
                                Button firstButton, Button secondButton,
                                TextView firstLabel, TextView secondLabel,
                                Button thirdButton, ImageButton menuButton,
                                TextView menuLabel, ConstraintLayout bottomPanel) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.panelLayout = panelLayout;
        this.logoImage = logoImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdButton = thirdButton;
        this.menuButton = menuButton;
        this.menuLabel = menuLabel;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Looks up eleven children, each nested inside the previous success, and records the ID being
     * searched in i so that the thrown message points at the first child that is absent. The order
     * is the one written here, not the visual order in the layout.
     */
    public static ControlPanelBinding bind(View view) {
        // Set to the first ID so that a failure on the first lookup is reported correctly.
        int i = R.id.main_close;
        ImageButton closeButton = ViewBindings.findChildViewById(view, R.id.main_close);
        if (closeButton != null) {
            i = R.id.main_panel;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(view, R.id.main_panel);
            if (panelLayout != null) {
                i = R.id.main_logo;
                ImageView logoImage = ViewBindings.findChildViewById(view, R.id.main_logo);
                if (logoImage != null) {
                    i = R.id.main_button_left;
                    Button firstButton = ViewBindings.findChildViewById(view, R.id.main_button_left);
                    if (firstButton != null) {
                        i = R.id.main_button_right;
                        Button secondButton = ViewBindings.findChildViewById(view, R.id.main_button_right);
                        if (secondButton != null) {
                            i = R.id.main_label_left;
                            TextView firstLabel = ViewBindings.findChildViewById(view, R.id.main_label_left);
                            if (firstLabel != null) {
                                i = R.id.main_label_right;
                                TextView secondLabel = ViewBindings.findChildViewById(view, R.id.main_label_right);
                                if (secondLabel != null) {
                                    // The center button is checked before the menu button, and the
                                    // center label only after the menu button. For example, if
                                    // both the menu button and the center label are absent, the
                                    // message names main_menu, because that lookup fails first.
                                    i = R.id.main_button_center;
                                    Button thirdButton = ViewBindings.findChildViewById(view, R.id.main_button_center);
                                    if (thirdButton != null) {
                                        i = R.id.main_menu;
                                        ImageButton menuButton = ViewBindings.findChildViewById(view, R.id.main_menu);
                                        if (menuButton != null) {
                                            i = R.id.main_label_center;
                                            TextView menuLabel = ViewBindings.findChildViewById(view, R.id.main_label_center);
                                            if (menuLabel != null) {
                                                // The bottom panel is the last requirement; a layout
                                                // missing only this panel still builds every earlier
                                                // lookup before failing.
                                                i = R.id.main_bottom_panel;
                                                ConstraintLayout bottomPanel = ViewBindings.findChildViewById(view, R.id.main_bottom_panel);
                                                if (bottomPanel != null) {
                                                    // The root is cast to LinearLayout only after every
                                                    // lookup succeeds, so a wrong root type surfaces as
                                                    // ClassCastException rather than the missing-view
                                                    // message.
                                                    return new ControlPanelBinding((LinearLayout) view, closeButton,
                                                            panelLayout, logoImage, firstButton, secondButton,
                                                            firstLabel, secondLabel, thirdButton, menuButton, menuLabel, bottomPanel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName converts the integer ID held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

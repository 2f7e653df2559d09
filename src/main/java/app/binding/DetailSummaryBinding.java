/*
 * Gives typed access to a summary layout whose root is a ConstraintLayout. bind resolves fourteen
 * descendants in a fixed order: two nested ConstraintLayouts, a Guideline, a divider View, two
 * Buttons and eight TextViews. Each result must be non-null before the next lookup runs, and only
 * a complete set reaches the private constructor. A missing view ends the chain and becomes a
 * NullPointerException naming that view's resource. Callers read the public final fields after
 * bind returns, and there are no setters or other state.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which rejects any null lookup, so each public field of a returned
 * instance refers to a real view in the bound tree.
 */
public final class DetailSummaryBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout when the instance is built.
     */
    private final ConstraintLayout root;
    public final ConstraintLayout containerTop;
    public final ConstraintLayout containerBottom;
    /**
     * A Guideline is a ConstraintLayout helper. It is still looked up and null-checked like the
     * other views, so the layout must declare it with this id or bind fails.
     */
    public final Guideline guideline;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView captionText;
    /**
     * Declared as plain View, so its lookup below has no cast and accepts a view of any class
     * under that id.
     */
    public final View divider;
    public final TextView statusText;
    public final Button primaryButton;
    public final TextView noteText;
    public final TextView priceText;
    public final Button secondaryButton;
    public final TextView footerText;
    private DetailSummaryBinding(ConstraintLayout root, ConstraintLayout containerTop,
                                 ConstraintLayout containerBottom, Guideline guideline, TextView titleText,
                                 TextView subtitleText, TextView detailText, TextView captionText,
                                 View divider, TextView statusText, Button primaryButton,
                                 TextView noteText, TextView priceText, Button secondaryButton,
                                 TextView footerText) {
        this.root = root;
        this.containerTop = containerTop;
        this.containerBottom = containerBottom;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.divider = divider;
        this.statusText = statusText;
        this.primaryButton = primaryButton;
        this.noteText = noteText;
        this.priceText = priceText;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
    }
    /**
     * Needs a ConstraintLayout root that contains all fourteen ids in its subtree. The lookups run
     * in the order of the nested ifs, which is also the constructor's parameter order. When more
     * than one view is absent, the reported id is the first absent one in that order.
     */
    public static DetailSummaryBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = 2131296897;
            // Casting a null result is legal in Java and yields null. So this line only throws
            // when a view with the id exists but is not a ConstraintLayout, and the null check
            // then handles the absent case.
            ConstraintLayout containerTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296897);
            if (containerTop != null) {
                id = 2131296899;
                ConstraintLayout containerBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296899);
                if (containerBottom != null) {
                    id = 2131296906;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131296906);
                    if (guideline != null) {
                        id = 2131296988;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131296988);
                        if (titleText != null) {
                            id = 2131297167;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297167);
                            if (subtitleText != null) {
                                id = 2131297168;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, 2131297168);
                                if (detailText != null) {
                                    id = 2131297169;
                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, 2131297169);
                                    if (captionText != null) {
                                        id = 2131297501;
                                        // The only lookup without a cast, matching the divider
                                        // field's View type.
                                        View divider = ViewBindings.findChildViewById(rootView, 2131297501);
                                        if (divider != null) {
                                            id = 2131297502;
                                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131297502);
                                            if (statusText != null) {
                                                id = 2131297790;
                                                Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, 2131297790);
                                                if (primaryButton != null) {
                                                    id = 2131297791;
                                                    TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, 2131297791);
                                                    if (noteText != null) {
                                                        id = 2131297803;
                                                        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131297803);
                                                        if (priceText != null) {
                                                            id = 2131297817;
                                                            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, 2131297817);
                                                            if (secondaryButton != null) {
                                                                id = 2131297823;
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131297823);
                                                                if (footerText != null) {
                                                                    // The root cast happens only here, after all
                                                                    // children are found. A root of another class passes
                                                                    // every lookup and then throws ClassCastException
                                                                    // instead of the missing-view message.
                                                                    return new DetailSummaryBinding((ConstraintLayout) rootView, containerTop,
                                                                            containerBottom, guideline, titleText, subtitleText, detailText,
                                                                            captionText, divider, statusText, primaryButton, noteText,
                                                                            priceText, secondaryButton, footerText);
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
                    }
                }
            }
            // Reached whenever any of the fourteen checks fails. id holds the value assigned just
            // before the failed lookup. For example, if the first five views exist and the sixth
            // does not, the message names the sixth lookup's resource.
            break missingId;
        }
        // getResourceName resolves the numeric id to its resource name for the message. It throws
        // Resources.NotFoundException if the id is not a defined resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

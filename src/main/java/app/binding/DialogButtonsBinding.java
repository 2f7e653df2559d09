/*
 * Gives typed, final references to the children of one layout: three Buttons, two TextViews and an
 * ImageView under a ConstraintLayout root. The inflate overloads create the layout and pass the
 * new view to bind, which can also be called on a view inflated elsewhere. bind resolves the six
 * children in a fixed order and returns an instance only when all are present. Otherwise it throws
 * a NullPointerException naming the first id not found, so no binding with null fields is ever
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
    /**
     * Set by bind from the passed view after casting it to ConstraintLayout, and returned
     * unchanged by getRootView.
     */
    private final ConstraintLayout rootView;

    public final Button cancelButton;

    public final TextView titleText;

    public final TextView messageText;

    public final Button confirmButton;

    public final ImageView iconImage;

    public final Button actionButton;

    private DialogButtonsBinding(ConstraintLayout rootView, Button cancelButton, TextView titleText,
                                 TextView messageText, Button confirmButton, ImageView iconImage,
                                 Button actionButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is passed so the inflater can create layout params suited to it, but
        // attachToRoot is false here. Attaching is done separately below so the returned root is
        // always the inflated view, not the parent.
        View root = inflater.inflate(R.layout.fragment_dialog_buttons, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException. The one-argument overload passes null with false and never reaches
        // this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogButtonsBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup. When a lookup returns null and the block is left
        // early, id still holds that child's id for the message below.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast needs the passed view itself to
            // be a ConstraintLayout, or a ClassCastException is thrown instead of the missing-view
            // error.
            return new DialogButtonsBinding((ConstraintLayout) rootView, cancelButton, titleText,
                    messageText, confirmButton, iconImage, actionButton);
        }
        // Converts the numeric id to its resource name; a missing cancel_button, for example,
        // gives a name ending in id/cancel_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

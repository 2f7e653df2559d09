/*
 * Gives typed access to the seven children of a ConstraintLayout-rooted layout: a LinearLayout,
 * two Buttons, three TextViews and an ImageView. The inflate overloads inflate that layout and
 * hand it straight to bind, which also accepts a view inflated elsewhere. bind checks the children
 * in order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. getRootView returns the root that bind cast
 * from the passed view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ItemActionsBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout containerLayout;

    public final Button saveButton;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final Button deleteButton;

    public final ImageView avatarImage;

    private ItemActionsBinding(ConstraintLayout rootView, LinearLayout containerLayout,
                               Button saveButton, TextView nameText, TextView emailText, TextView phoneText,
                               Button deleteButton, ImageView avatarImage) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.saveButton = saveButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.deleteButton = deleteButton;
        this.avatarImage = avatarImage;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static ItemActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater call never attaches; parent only shapes the layout params. Attaching is done
     * with addView, so the returned root is the inflated layout. A true attachToParent with a null
     * parent fails at addView with a NullPointerException.
     */
    public static ItemActionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemActionsBinding bind(View rootView) {
        int id;
        // id records the lookup in progress, so the exception after this block can name the child
        // that was absent.
        missingId: {
            id = R.id.container_layout;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.email_text;
            TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            // If every earlier lookup succeeded but delete_button is absent, the block exits here
            // and avatar_image is never checked.
            id = R.id.delete_button;
            Button deleteButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // Runs only once all seven children were found. The cast of rootView throws a
            // ClassCastException if the top-level view is not a ConstraintLayout.
            return new ItemActionsBinding((ConstraintLayout) rootView, containerLayout, saveButton,
                    nameText, emailText, phoneText, deleteButton, avatarImage);
        }
        // For example, if name_text is found but email_text is not, the message carries the
        // resource name ending in id/email_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

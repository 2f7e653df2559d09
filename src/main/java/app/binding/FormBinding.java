/*
 * Binds the form layout, a LinearLayout holding three text inputs, a note input, a progress bar, a
 * spinner, a ScrollView and a FrameLayout container. inflate builds the view tree and hands its
 * root to bind, which finds the eight required ids in a fixed order and throws on the first one
 * missing. Every field is final and set once, and none is null in a binding that was returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class FormBinding {
    private final LinearLayout root;

    public final EditText nameInput;

    public final EditText emailInput;

    public final EditText phoneInput;

    /**
     * Holds R.id.form_progress, and scrollView holds R.id.form_view; the other fields match their
     * ids' names.
     */
    public final ProgressBar progress;

    public final Spinner spinner;

    public final ScrollView scrollView;

    public final FrameLayout container;

    public final EditText noteInput;

    private FormBinding(
            LinearLayout root,
            EditText nameInput,
            EditText emailInput,
            EditText phoneInput,
            ProgressBar progress,
            Spinner spinner,
            ScrollView scrollView,
            FrameLayout container,
            EditText noteInput
    ) {
        this.root = root;

        this.nameInput = nameInput;

        this.emailInput = emailInput;

        this.phoneInput = phoneInput;

        this.progress = progress;

        this.spinner = spinner;

        this.scrollView = scrollView;

        this.container = container;

        this.noteInput = noteInput;

    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Passes no parent, so any layout params on the layout's root are not applied and nothing is
     * attached.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which is what bind needs;
        // addView performs the attach afterwards when requested.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is name_input, email_input, phone_input, form_progress, spinner, form_view,
     * container, note_input. A missing id stops the search with a NullPointerException naming it,
     * and a root that is not a LinearLayout fails the cast below.
     */
    public static FormBinding bind(View rootView) {
        int id;
        id = R.id.name_input;
        EditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (null == nameInput) {
            throw missingId(rootView, id);
        }

        id = R.id.email_input;
        EditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (null == emailInput) {
            throw missingId(rootView, id);
        }

        id = R.id.phone_input;
        EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
        if (null == phoneInput) {
            throw missingId(rootView, id);
        }

        id = R.id.form_progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (null == progress) {
            throw missingId(rootView, id);
        }

        id = R.id.spinner;
        Spinner spinner = ViewBindings.findChildViewById(rootView, id);
        if (null == spinner) {
            throw missingId(rootView, id);
        }

        id = R.id.form_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (null == scrollView) {
            throw missingId(rootView, id);
        }

        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (null == container) {
            throw missingId(rootView, id);
        }

        id = R.id.note_input;
        EditText noteInput = ViewBindings.findChildViewById(rootView, id);
        if (null == noteInput) {
            throw missingId(rootView, id);
        }

        return new FormBinding(
                (LinearLayout) rootView,
                nameInput,
                emailInput,
                phoneInput,
                progress,
                spinner,
                scrollView,
                container,
                noteInput
        );
    }

    /**
     * Returned rather than thrown so callers can write throw missingId(...); the id is turned into
     * its resource name for the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

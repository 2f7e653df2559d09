/*
 * Binds the frame_progress layout, a FrameLayout root holding an inner FrameLayout and a
 * ProgressBar. inflate builds the tree and bind resolves both ids, throwing a NullPointerException
 * that names the first one missing, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class FrameProgressBinding {
    private final FrameLayout root;

    /**
     * Holds R.id.frame_content, and progress holds R.id.frame_progress.
     */
    public final FrameLayout content;

    public final ProgressBar progress;

    private FrameProgressBinding(
            FrameLayout root,
            FrameLayout content,
            ProgressBar progress
    ) {
        this.root = root;

        this.content = content;

        this.progress = progress;

    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static FrameProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the returned view is the layout root; parent
        // only supplies layout params unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.frame_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks frame_content and then frame_progress; a rootView that is not a FrameLayout fails
     * with ClassCastException at the cast.
     */
    public static FrameProgressBinding bind(View rootView) {
        int id;
        id = R.id.frame_content;
        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
        if (null == content) {
            throw missingId(rootView, id);
        }

        id = R.id.frame_progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (null == progress) {
            throw missingId(rootView, id);
        }

        return new FrameProgressBinding(
                (FrameLayout) rootView,
                content,
                progress
        );
    }

    /**
     * Returned for the caller to throw, with the id's resource name in the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

/*
 * Binds the list_fab layout, a CoordinatorLayout with a LinearLayout content area, a ProgressBar,
 * a NestedScrollView and a floating action button. inflate builds the tree and passes its root to
 * bind, which requires all four ids and throws on the first one missing. It has the same field
 * shape as ScrollFabBinding but reads its own prefixed ids from its own layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ListFabBinding {
    private final CoordinatorLayout root;

    /**
     * Holds R.id.list_content; progress and scroll hold list_progress and list_scroll, while fab
     * uses the unprefixed R.id.fab.
     */
    public final LinearLayout content;

    public final ProgressBar progress;

    public final NestedScrollView scroll;

    public final FloatingActionButton fab;

    private ListFabBinding(
            CoordinatorLayout root,
            LinearLayout content,
            ProgressBar progress,
            NestedScrollView scroll,
            FloatingActionButton fab
    ) {
        this.root = root;

        this.content = content;

        this.progress = progress;

        this.scroll = scroll;

        this.fab = fab;

    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static ListFabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than parent;
        // addView attaches it afterwards if requested.
        View root = inflater.inflate(R.layout.list_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks list_content, list_progress, list_scroll, fab in that order and stops at the first
     * missing one; a root that is not a CoordinatorLayout fails the cast below.
     */
    public static ListFabBinding bind(View rootView) {
        int id;
        id = R.id.list_content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (null == content) {
            throw missingId(rootView, id);
        }

        id = R.id.list_progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (null == progress) {
            throw missingId(rootView, id);
        }

        id = R.id.list_scroll;
        NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
        if (null == scroll) {
            throw missingId(rootView, id);
        }

        id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (null == fab) {
            throw missingId(rootView, id);
        }

        return new ListFabBinding(
                (CoordinatorLayout) rootView,
                content,
                progress,
                scroll,
                fab
        );
    }

    /**
     * Returned rather than thrown so each check reads throw missingId(...); the message carries
     * the resource name of the id.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

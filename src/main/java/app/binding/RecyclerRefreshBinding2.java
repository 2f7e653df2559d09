/*
 * Binds the recycler_refresh layout, a CoordinatorLayout holding a RecyclerView, a
 * SwipeRefreshLayout, a floating action button and an empty-state text. Either inflate overload
 * builds the tree and hands its root to bind. bind requires all four ids and throws a
 * NullPointerException naming the first one missing, so every field of a returned binding is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding2 {
    private final CoordinatorLayout root;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout refresh;

    /**
     * Holds R.id.fab_refresh, and emptyText holds R.id.empty_text.
     */
    public final FloatingActionButton fab;

    public final TextView emptyText;

    private RecyclerRefreshBinding2(
            CoordinatorLayout root,
            RecyclerView recycler,
            SwipeRefreshLayout refresh,
            FloatingActionButton fab,
            TextView emptyText
    ) {
        this.root = root;

        this.recycler = recycler;

        this.refresh = refresh;

        this.fab = fab;

        this.emptyText = emptyText;

    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * Passes no parent, so the layout's root has no parent-derived layout params and is not
     * attached.
     */
    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; addView
        // attaches it afterwards only when asked.
        View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is recycler, refresh, fab_refresh, empty_text. Only the first missing id is reported,
     * and a root that is not a CoordinatorLayout fails the cast below.
     */
    public static RecyclerRefreshBinding2 bind(View rootView) {
        int id;
        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (null == recycler) {
            throw missingId(rootView, id);
        }

        id = R.id.refresh;
        SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
        if (null == refresh) {
            throw missingId(rootView, id);
        }

        id = R.id.fab_refresh;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (null == fab) {
            throw missingId(rootView, id);
        }

        id = R.id.empty_text;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (null == emptyText) {
            throw missingId(rootView, id);
        }

        return new RecyclerRefreshBinding2(
                (CoordinatorLayout) rootView,
                recycler,
                refresh,
                fab,
                emptyText
        );
    }

    /**
     * Returned rather than thrown so the compiler sees each throw missingId(...) end its branch;
     * the message names the id.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

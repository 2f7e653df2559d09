/*
 * Gives typed access to a CoordinatorLayout-rooted layout holding a RecyclerView, a TextView and a
 * SwipeRefreshLayout. inflate creates the layout and passes it to bind, which requires all three
 * children. If one is absent, bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final SwipeRefreshLayout refreshLayout;

    private RecyclerRefreshBinding(CoordinatorLayout rootView, RecyclerView recyclerView,
                                   TextView emptyText, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens through addView, so the returned root is
        // the inflated layout. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_recycler_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerRefreshBinding bind(View rootView) {
        int id;
        // recycler_view is checked first, so if it and refresh_layout are both absent, only
        // recycler_view is reported.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The top-level view must be a CoordinatorLayout, or this cast throws a
            // ClassCastException even though all three children were found.
            return new RecyclerRefreshBinding((CoordinatorLayout) rootView, recyclerView, emptyText,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps a list screen whose CoordinatorLayout root holds a floating action menu with
 * two action buttons, a RecyclerView, an empty-state label and a pull-to-refresh container. The
 * inflate overloads create the view and hand it to bind. bind checks each required child in order
 * and builds the object. The contentLayout field is not a separate child: it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import fr.evvivex.pvo2mobility.R;

public final class FabMenuListBinding {
    private final CoordinatorLayout rootView;
    public final FloatingActionMenu actionMenu;
    public final CoordinatorLayout contentLayout;
    public final FloatingActionButton addButton;
    public final FloatingActionButton editButton;
    public final RecyclerView listView;
    public final TextView emptyLabel;
    public final SwipeRefreshLayout refreshLayout;

    private FabMenuListBinding(CoordinatorLayout rootView, FloatingActionMenu actionMenu,
                                CoordinatorLayout contentLayout, FloatingActionButton addButton,
                                FloatingActionButton editButton, RecyclerView listView,
                                TextView emptyLabel, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.actionMenu = actionMenu;
        this.contentLayout = contentLayout;
        this.addButton = addButton;
        this.editButton = editButton;
        this.listView = listView;
        this.emptyLabel = emptyLabel;
        this.refreshLayout = refreshLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FabMenuListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FabMenuListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added manually, so the returned root is this
        // layout's own view. A null parent with attachToParent true makes addView throw.
        View view = inflater.inflate(R.layout.view_fab_menu_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks six children in order, keeping the ID being searched in i so the error names the
     * first one missing. Example: if the add and edit buttons exist but item_fab_list does not,
     * the message names item_fab_list.
     */
    public static FabMenuListBinding bind(View view) {
        int i = R.id.item_fab_menu;
        FloatingActionMenu actionMenu = ViewBindings.findChildViewById(view, R.id.item_fab_menu);
        if (actionMenu != null) {
            // This is a cast of the root, not a lookup, so contentLayout and rootView always refer
            // to the same object. It runs only after the menu is found, so a root without the menu
            // fails with the missing-view message before the cast is tried.
            CoordinatorLayout contentLayout = (CoordinatorLayout) view;
            i = R.id.item_fab_add;
            FloatingActionButton addButton = ViewBindings.findChildViewById(view, R.id.item_fab_add);
            if (addButton != null) {
                i = R.id.item_fab_edit;
                FloatingActionButton editButton = ViewBindings.findChildViewById(view, R.id.item_fab_edit);
                if (editButton != null) {
                    i = R.id.item_fab_list;
                    RecyclerView listView = ViewBindings.findChildViewById(view, R.id.item_fab_list);
                    if (listView != null) {
                        i = R.id.item_fab_empty_text;
                        TextView emptyLabel = ViewBindings.findChildViewById(view, R.id.item_fab_empty_text);
                        if (emptyLabel != null) {
                            i = R.id.item_refresh;
                            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.item_refresh);
                            if (refreshLayout != null) {
                                // The same cast root is passed twice, once as rootView and once as
                                // contentLayout.
                                return new FabMenuListBinding(contentLayout, actionMenu,
                                        contentLayout, addButton, editButton, listView, emptyLabel, refreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; the earlier found views are
        // discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

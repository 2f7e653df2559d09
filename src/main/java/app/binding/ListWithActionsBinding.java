/*
 * Binds a screen with a floating action menu, three floating action buttons, a RecyclerView, an
 * empty-state TextView and a SwipeRefreshLayout, all inside a CoordinatorLayout root. Both inflate
 * forms end in bind. bind resolves the seven views by id in declaration order and returns the
 * binding only when all of them are present; otherwise it throws, naming the first missing id. The
 * fields stay fixed after construction, so a binding refers to one view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ListWithActionsBinding {
    /**
     * The menu and the three buttons use the classes imported from com.github.clans.fab, so the
     * casts in bind accept only those types under these ids.
     */
    public final FloatingActionMenu actionMenu;
    public final FloatingActionButton firstFab;
    public final FloatingActionButton secondFab;
    public final FloatingActionButton thirdFab;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final SwipeRefreshLayout refreshLayout;
    private final CoordinatorLayout root;

    private ListWithActionsBinding(
            CoordinatorLayout root,
            FloatingActionMenu actionMenu,
            FloatingActionButton firstFab,
            FloatingActionButton secondFab,
            FloatingActionButton thirdFab,
            RecyclerView recyclerView,
            TextView emptyText,
            SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.actionMenu = actionMenu;
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.thirdFab = thirdFab;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ListWithActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout parameters from a container; use the
        // three-argument form to supply one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithActionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the CoordinatorLayout root. With true,
        // inflate would return the parent instead, and bind would search and cast the wrong view.
        View view = inflater.inflate(R.layout.activity_web_web_view, parent, false);
        // Requires a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListWithActionsBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, when one returns null, the throw below reports that
        // id.
        int id;
        missingId:
        {
            id = R.id.action_menu;
            FloatingActionMenu actionMenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, R.id.action_menu);
            if (actionMenu != null) {
                id = R.id.first_fab;
                // Each button is searched for across the whole tree under rootView, separately
                // from the menu, so it is found by id wherever it sits in the hierarchy.
                FloatingActionButton firstFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.first_fab);
                if (firstFab != null) {
                    id = R.id.second_fab;
                    FloatingActionButton secondFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.second_fab);
                    if (secondFab != null) {
                        id = R.id.third_fab;
                        FloatingActionButton thirdFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.third_fab);
                        if (thirdFab != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                            if (recyclerView != null) {
                                id = R.id.empty_text;
                                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_text);
                                if (emptyText != null) {
                                    id = R.id.refresh_layout;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                                    if (refreshLayout != null) {
                                        // All seven views were found; casting the root to
                                        // CoordinatorLayout is the final check.
                                        return new ListWithActionsBinding(
                                                (CoordinatorLayout) rootView,
                                                actionMenu,
                                                firstFab,
                                                secondFab,
                                                thirdFab,
                                                recyclerView,
                                                emptyText,
                                                refreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if recycler_view is missing after the menu and buttons were found, id holds
        // R.id.recycler_view, and empty_text and refresh_layout are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}

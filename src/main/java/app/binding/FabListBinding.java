/*
 * Inflates or wraps a screen whose root is a CoordinatorLayout holding a floating action menu, two
 * floating action buttons, a RecyclerView, a SwipeRefreshLayout and a title TextView. Both inflate
 * overloads end in bind, which performs the lookups and builds the holder. The coordinatorLayout
 * field is the root itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class FabListBinding {
  public final FloatingActionMenu fabMenu;

  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final FloatingActionButton primaryFab;

  public final FloatingActionButton secondaryFab;

  private FabListBinding(CoordinatorLayout rootView, FloatingActionMenu fabMenu,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, TextView titleView,
      SwipeRefreshLayout swipeRefreshLayout, FloatingActionButton primaryFab,
      FloatingActionButton secondaryFab) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout parameters are not resolved against
   * any container and nothing is attached.
   */
  public static FabListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attaching happens afterwards
   * through addView. When attachToParent is true, parent must therefore be non-null. bind runs
   * after the attach, so a layout lacking a required view throws while its root is already in the
   * parent.
   */
  public static FabListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492922, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FabListBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up. This cast runs only after fab_menu was
      // found, so a wrong-typed root with no fab menu reports the missing ID instead of a
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton primaryFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton secondaryFab =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }

      return new FabListBinding((CoordinatorLayout) rootView, fabMenu, coordinatorLayout,
          recyclerView, titleView, swipeRefreshLayout, primaryFab, secondaryFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

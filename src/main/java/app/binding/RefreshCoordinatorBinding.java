/*
 * Creates or wraps a CoordinatorLayout that holds a RecyclerView, a TextView and a
 * SwipeRefreshLayout. Both inflate overloads end in bind, which looks up the three children by ID
 * and throws NullPointerException naming the first missing one. Because of this, a layout that
 * lacks any of them fails as soon as it is inflated.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RefreshCoordinatorBinding {
  private final CoordinatorLayout root;

  public final RecyclerView listView;

  public final TextView emptyText;

  public final SwipeRefreshLayout refreshLayout;

  private RefreshCoordinatorBinding(CoordinatorLayout root, RecyclerView listView,
      TextView emptyText, SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.listView = listView;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  public static RefreshCoordinatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked. parent may be
   * null only when attachToParent is false, because addView is called on it otherwise.
   */
  public static RefreshCoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root from it, even though
    // the view is not attached yet.
    View root = inflater.inflate(2131492912, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshCoordinatorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listview_root;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listview_root);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listview_empty_view;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.listview_empty_view);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listview_Swipe_Refresh;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.listview_Swipe_Refresh);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all three children have been found.
      return new RefreshCoordinatorBinding((CoordinatorLayout) rootView, listView, emptyText,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

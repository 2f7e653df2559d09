/*
 * Has the same shape as the coordinator variant but is rooted at a LinearLayout with its own IDs:
 * a RecyclerView, a TextView and a SwipeRefreshLayout, found by bind in that order. Inflation goes
 * through the three-argument inflate, which always returns the result of bind. So a layout missing
 * any of the three children fails with NullPointerException at inflation time.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding2 {
  private final LinearLayout root;

  public final RecyclerView listView;

  public final TextView emptyText;

  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding2(LinearLayout root, RecyclerView listView, TextView emptyText,
      SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.listView = listView;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate(inflater, null, false). It never attaches the new view to anything.
   */
  public static RefreshListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. Attaching happens in addView below
    // and runs before bind, so if bind then throws, the view has already been added to parent.
    View root = inflater.inflate(2131492914, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshListBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refreshListView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.refreshListView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshEmptyView;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.refreshEmptyView);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refreshListViewSwipeRefresh;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshListViewSwipeRefresh);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last. A root of another type fails with
      // ClassCastException only after all three children have been found.
      return new RefreshListBinding2((LinearLayout) rootView, listView, emptyText, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

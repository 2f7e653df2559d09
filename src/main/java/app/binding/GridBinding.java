/*
 * Wraps a RelativeLayout root holding one GridView. inflate builds the tree, and bind checks that
 * the grid is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class GridBinding {
  private final RelativeLayout rootView;

  public final GridView gridView;

  private GridBinding(RelativeLayout rootView, GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added with addView
   * after inflation rather than by the inflater.
   */
  public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131493120, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a missing-view error always names grid_view. A root that is not a
   * RelativeLayout passes the lookup and then fails the cast.
   */
  public static GridBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.grid_view;
      GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      return new GridBinding((RelativeLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

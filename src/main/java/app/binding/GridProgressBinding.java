/*
 * Inflates or wraps a layout with a GridView, a ProgressBar and an included sub-layout whose views
 * are bound by ItemDetailBinding, all under a ConstraintLayout root. bind looks the three up in
 * order and delegates the included part to the nested binding. Any exception from that nested bind
 * propagates out of this call too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class GridProgressBinding {
  private final ConstraintLayout rootView;

  public final GridView gridView;

  public final ItemDetailBinding includedRow;

  public final ProgressBar progressBar;

  private GridProgressBinding(ConstraintLayout rootView, GridView gridView,
      ItemDetailBinding includedRow, ProgressBar progressBar) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.includedRow = includedRow;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GridProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GridProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492924, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridProgressBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.progress_grid_view;
      GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The included view is fetched as a plain View and handed to ItemDetailBinding.bind, so the
      // include must carry this ID. If ItemDetailBinding.bind throws, the progress bar is never
      // looked up.
      id = R.id.included_row;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      ItemDetailBinding binding_includedRow = ItemDetailBinding.bind(includedRow);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout fails this cast after the nested binding has
      // already been built.
      return new GridProgressBinding((ConstraintLayout) rootView, gridView, binding_includedRow,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds four MultiSelectSpinner filters inside a ScrollView root. The binding can be built from an
 * existing view through bind, or by first inflating the multi_select_filters layout through either
 * inflate overload. Both overloads end in bind, which checks each spinner ID in turn and throws
 * with the name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;
import androidx.viewbinding.ViewBindings;

public final class MultiSelectFiltersBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MultiSelectSpinner torraLioFilterClusters;

  @NonNull
  public final MultiSelectSpinner torraLioFilterSites;

  @NonNull
  public final MultiSelectSpinner torraLioFilterStatus;

  @NonNull
  public final MultiSelectSpinner torraLioFilterAffectedUser;

  /**
   * spinner1 to spinner4 become the clusters, sites, status and affected-user filters, in that
   * order.
   */
  private MultiSelectFiltersBinding(@NonNull ScrollView rootView,
      @NonNull MultiSelectSpinner spinner1, @NonNull MultiSelectSpinner spinner2,
      @NonNull MultiSelectSpinner spinner3, @NonNull MultiSelectSpinner spinner4) {
    this.rootView = rootView;
    this.torraLioFilterClusters = spinner1;
    this.torraLioFilterSites = spinner2;
    this.torraLioFilterStatus = spinner3;
    this.torraLioFilterAffectedUser = spinner4;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root has no parent from which to build layout params out of
   * its XML layout attributes, and nothing is attached.
   */
  @NonNull
  public static MultiSelectFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand below, so calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.multi_select_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing, the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static MultiSelectFiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.spinner1;
      MultiSelectSpinner spinner1 = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      MultiSelectSpinner spinner2 = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      MultiSelectSpinner spinner3 = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      MultiSelectSpinner spinner4 = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      return new MultiSelectFiltersBinding((ScrollView) rootView, spinner1, spinner2, spinner3,
          spinner4);
    }
    // id still holds the last ID tried, which is the spinner that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a scrollable form whose ScrollView root holds three multi-select spinners, and
 * exposes them as public final fields. The inflate overloads create the view and pass it to bind.
 * bind requires all three spinners before it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;

public final class MultiSpinnerFormBinding {
    private final ScrollView rootView;
    public final MultiSelectSpinner reportingFilterClusters;
    public final MultiSelectSpinner reportingFilterSites;
    public final MultiSelectSpinner reportingFilterChannels;

    private MultiSpinnerFormBinding(ScrollView rootView,
                                     MultiSelectSpinner categorySpinner,
                                     MultiSelectSpinner regionSpinner,
                                     MultiSelectSpinner typeSpinner) {
        // The constructor maps its parameters by position to the fields. The view found as
        // category_spinner goes into reportingFilterClusters, region_spinner into
        // reportingFilterSites, and type_spinner into reportingFilterChannels.
        this.rootView = rootView;
        this.reportingFilterClusters = categorySpinner;
        this.reportingFilterSites = regionSpinner;
        this.reportingFilterChannels = typeSpinner;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static MultiSpinnerFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MultiSpinnerFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and attached by hand, so the returned view stays the
        // layout root. When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.view_multi_spinner_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the three spinners in order, and i tracks the ID being searched so a failure names
     * it. For example, if category and region are found but type_spinner is absent, i equals
     * type_spinner at the throw.
     */
    public static MultiSpinnerFormBinding bind(View view) {
        int i = R.id.category_spinner;
        MultiSelectSpinner categorySpinner = ViewBindings.findChildViewById(view, R.id.category_spinner);
        if (categorySpinner != null) {
            i = R.id.region_spinner;
            MultiSelectSpinner regionSpinner = ViewBindings.findChildViewById(view, R.id.region_spinner);
            if (regionSpinner != null) {
                i = R.id.type_spinner;
                MultiSelectSpinner typeSpinner = ViewBindings.findChildViewById(view, R.id.type_spinner);
                if (typeSpinner != null) {
                    // The root is cast to ScrollView only after all three spinners are found.
                    return new MultiSpinnerFormBinding((ScrollView) view, categorySpinner, regionSpinner, typeSpinner);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

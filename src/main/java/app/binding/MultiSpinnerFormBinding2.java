/*
 * Binds the multi_spinner_form layout, a ScrollView root holding three MultiSelectSpinner views.
 * Either inflate overload builds the tree and passes its root to bind, which requires all three
 * spinners. A binding that is returned therefore never holds null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: the root and all three spinners are final and set only by the private
 * constructor, which bind alone calls.
 */
public final class MultiSpinnerFormBinding2 {
    private final ScrollView root;

    public final MultiSelectSpinner customerFilterClusters;

    public final MultiSelectSpinner customerFilterSites;

    public final MultiSelectSpinner customerFilterTypes;

    private MultiSpinnerFormBinding2(
            ScrollView root,
            MultiSelectSpinner customerFilterClusters,
            MultiSelectSpinner customerFilterSites,
            MultiSelectSpinner customerFilterTypes
    ) {
        this.root = root;

        this.customerFilterClusters = customerFilterClusters;

        this.customerFilterSites = customerFilterSites;

        this.customerFilterTypes = customerFilterTypes;

    }

    public ScrollView getRoot() {
        return this.root;
    }

    /**
     * Uses a null parent, so the root gets no layout params from a parent and is left unattached.
     */
    public static MultiSpinnerFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MultiSpinnerFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ScrollView itself, which bind needs
        // for its cast; attaching is done by addView below only when attachToParent is true.
        View root = inflater.inflate(R.layout.multi_spinner_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * customerFilterClusters, customerFilterSites and customerFilterTypes come from
     * customer_filter_clusters, customer_filter_sites and customer_filter_types in that order.
     * Only the first missing one is reported.
     */
    public static MultiSpinnerFormBinding2 bind(View rootView) {
        // One id variable is reused so that the failing branch passes missingId exactly the id
        // just searched.
        int id;
        id = R.id.customer_filter_clusters;
        MultiSelectSpinner customerFilterClusters = ViewBindings.findChildViewById(rootView, id);
        if (null == customerFilterClusters) {
            throw missingId(rootView, id);
        }

        id = R.id.customer_filter_sites;
        MultiSelectSpinner customerFilterSites = ViewBindings.findChildViewById(rootView, id);
        if (null == customerFilterSites) {
            throw missingId(rootView, id);
        }

        id = R.id.customer_filter_types;
        MultiSelectSpinner customerFilterTypes = ViewBindings.findChildViewById(rootView, id);
        if (null == customerFilterTypes) {
            throw missingId(rootView, id);
        }

        // A rootView that is not a ScrollView throws ClassCastException here, after all three
        // lookups have succeeded.
        return new MultiSpinnerFormBinding2(
                (ScrollView) rootView,
                customerFilterClusters,
                customerFilterSites,
                customerFilterTypes
        );
    }

    /**
     * Returned instead of thrown so callers end the branch with throw missingId(...);
     * getResourceName yields the readable id name for the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

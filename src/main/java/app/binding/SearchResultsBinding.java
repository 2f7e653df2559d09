/*
 * Binds a results screen that combines nine included sub-layouts with a ScrollView, ProgressBar,
 * SwipeRefreshLayout, Button and FrameLayout under a LinearLayout root. For each included
 * sub-layout, bind first finds its top view by id, then hands that view to the matching binding
 * class's own bind and stores the nested binding rather than the raw view. The plain widgets are
 * found and cast directly. Lookups run in field order and stop at the first absent id, which is
 * reported in a NullPointerException, so the object exists only when every part was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class SearchResultsBinding {
    /**
     * Nested binding for the header include; callers reach the include's children through this
     * object instead of searching under it again.
     */
    public final ItemCardBinding header;
    public final ButtonRowBinding filterBar;
    public final DetailRowsBinding sortBar;
    public final TitleActionBinding priceRow;
    public final ControlPanelBinding locationRow;
    public final CheckboxFormBinding dateRow;
    public final ProfileSectionBinding statusRow;
    public final DetailSummaryBinding categoryRow;
    public final ActionRowBinding footer;
    /**
     * The plain widgets after the nested bindings are held as the views themselves, cast to their
     * declared types in bind.
     */
    public final ScrollView scrollView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final Button actionButton;
    public final FrameLayout container;
    /**
     * The LinearLayout that bind received, exposed through getRoot.
     */
    private final LinearLayout root;

    /**
     * Takes the nine nested bindings and then the five views, in field order; only bind calls it.
     */
    private SearchResultsBinding(
            LinearLayout root,
            ItemCardBinding header,
            ButtonRowBinding filterBar,
            DetailRowsBinding sortBar,
            TitleActionBinding priceRow,
            ControlPanelBinding locationRow,
            CheckboxFormBinding dateRow,
            ProfileSectionBinding statusRow,
            DetailSummaryBinding categoryRow,
            ActionRowBinding footer,
            ScrollView scrollView,
            ProgressBar progressBar,
            SwipeRefreshLayout refreshLayout,
            Button actionButton,
            FrameLayout container) {
        this.root = root;
        this.header = header;
        this.filterBar = filterBar;
        this.sortBar = sortBar;
        this.priceRow = priceRow;
        this.locationRow = locationRow;
        this.dateRow = dateRow;
        this.statusRow = statusRow;
        this.categoryRow = categoryRow;
        this.footer = footer;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.container = container;
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that the LinearLayout root, not a parent, reaches
        // bind.
        View view = inflater.inflate(R.layout.activity_search_results, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchResultsBinding bind(@NonNull View rootView) {
        // Holds the id under lookup. For an include it is the id of the include's top view, so the
        // throw below reports a missing include by that id, not by any id inside it.
        int id;
        missingId:
        {
            id = R.id.header;
            // Looked up as a plain View, because its type comes from the included layout; only its
            // presence is checked here.
            View header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {
                // The nested bind runs as soon as the include is found, before the next id is
                // assigned, so the included layout's views are resolved in the middle of the outer
                // sequence.
                ItemCardBinding header1 = ItemCardBinding.bind(header);
                id = R.id.filter_bar;
                View filterBar = ViewBindings.findChildViewById(rootView, R.id.filter_bar);
                if (filterBar != null) {
                    ButtonRowBinding filterBar1 = ButtonRowBinding.bind(filterBar);
                    id = R.id.sort_bar;
                    View sortBar = ViewBindings.findChildViewById(rootView, R.id.sort_bar);
                    if (sortBar != null) {
                        DetailRowsBinding sortBar1 = DetailRowsBinding.bind(sortBar);
                        id = R.id.price_row;
                        View priceRow = ViewBindings.findChildViewById(rootView, R.id.price_row);
                        if (priceRow != null) {
                            TitleActionBinding priceRow1 = TitleActionBinding.bind(priceRow);
                            id = R.id.location_row;
                            View locationRow = ViewBindings.findChildViewById(rootView, R.id.location_row);
                            if (locationRow != null) {
                                ControlPanelBinding locationRow1 = ControlPanelBinding.bind(locationRow);
                                id = R.id.date_row;
                                View dateRow = ViewBindings.findChildViewById(rootView, R.id.date_row);
                                if (dateRow != null) {
                                    CheckboxFormBinding dateRow1 = CheckboxFormBinding.bind(dateRow);
                                    id = R.id.status_row;
                                    View statusRow = ViewBindings.findChildViewById(rootView, R.id.status_row);
                                    if (statusRow != null) {
                                        ProfileSectionBinding statusRow1 = ProfileSectionBinding.bind(statusRow);
                                        id = R.id.category_row;
                                        View categoryRow = ViewBindings.findChildViewById(rootView, R.id.category_row);
                                        if (categoryRow != null) {
                                            DetailSummaryBinding categoryRow1 = DetailSummaryBinding.bind(categoryRow);
                                            id = R.id.footer;
                                            View footer = ViewBindings.findChildViewById(rootView, R.id.footer);
                                            if (footer != null) {
                                                ActionRowBinding footer1 = ActionRowBinding.bind(footer);
                                                id = R.id.scroll_view;
                                                // From here on the lookups are direct casts, so a
                                                // view of the wrong class under one of these ids
                                                // throws ClassCastException rather than the
                                                // missing-view exception.
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                                if (scrollView != null) {
                                                    id = R.id.progress_bar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                                                    if (progressBar != null) {
                                                        id = R.id.refresh_layout;
                                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                                                        if (refreshLayout != null) {
                                                            id = R.id.action_button;
                                                            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button);
                                                            if (actionButton != null) {
                                                                id = R.id.container;
                                                                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
                                                                if (container != null) {
                                                                    // All nine includes and five widgets were found;
                                                                    // rootView must be a LinearLayout for this cast.
                                                                    return new SearchResultsBinding(
                                                                            (LinearLayout) rootView,
                                                                            header1,
                                                                            filterBar1,
                                                                            sortBar1,
                                                                            priceRow1,
                                                                            locationRow1,
                                                                            dateRow1,
                                                                            statusRow1,
                                                                            categoryRow1,
                                                                            footer1,
                                                                            scrollView,
                                                                            progressBar,
                                                                            refreshLayout,
                                                                            actionButton,
                                                                            container);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if filter_bar is absent, header has already been found and bound, id is
        // R.id.filter_bar, and the message names filter_bar; sort_bar and everything after it are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}

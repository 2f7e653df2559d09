/*
 * Inflates or wraps a layout whose LinearLayout root holds six included sections and a
 * SwipeRefreshLayout. Each section is found as a plain view and at once handed to its own binding
 * class. bind walks the sections in a fixed order and builds the object only when every section
 * and the refresh layout are present. Callers reach a section's inner views through the nested
 * binding fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class SwipeListBinding {
    private final LinearLayout rootView;
    public final ChartBinding2 headerSection;
    public final FilterSectionBinding filterSection;
    public final SortSectionBinding sortSection;
    public final EmptyStateBinding emptyState;
    public final SummaryTextsBinding footerSection;
    public final ChartBinding actionSection;
    public final SwipeRefreshLayout swipeRefresh;

    private SwipeListBinding(LinearLayout rootView, ChartBinding2 headerSection,
                              FilterSectionBinding filterSection, SortSectionBinding sortSection,
                              EmptyStateBinding emptyState, SummaryTextsBinding footerSection,
                              ChartBinding actionSection, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.filterSection = filterSection;
        this.sortSection = sortSection;
        this.emptyState = emptyState;
        this.footerSection = footerSection;
        this.actionSection = actionSection;
        this.swipeRefresh = swipeRefresh;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_swipe_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * For each section, it finds the view by ID and immediately binds it before moving on. i
     * always holds the ID being searched, so the message names the first section that is absent.
     */
    public static SwipeListBinding bind(View view) {
        int i = R.id.item_swipe_first_section;
        View headerView = ViewBindings.findChildViewById(view, R.id.item_swipe_first_section);
        if (headerView != null) {
            // Binding happens before the next lookup. Any exception from a nested bind propagates
            // out at once, ahead of the later sections.
            ChartBinding2 headerSection = ChartBinding2.bind(headerView);
            i = R.id.item_swipe_second_section;
            View filterView = ViewBindings.findChildViewById(view, R.id.item_swipe_second_section);
            if (filterView != null) {
                FilterSectionBinding filterSection = FilterSectionBinding.bind(filterView);
                i = R.id.item_swipe_third_section;
                View sortView = ViewBindings.findChildViewById(view, R.id.item_swipe_third_section);
                if (sortView != null) {
                    SortSectionBinding sortSection = SortSectionBinding.bind(sortView);
                    i = R.id.item_swipe_fourth_section;
                    View emptyView = ViewBindings.findChildViewById(view, R.id.item_swipe_fourth_section);
                    if (emptyView != null) {
                        EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
                        // Each ID is paired with a fixed binding type. The fifth ID is bound with
                        // SummaryTextsBinding and the sixth with ChartBinding, which is a
                        // different class from the ChartBinding2 used for the first section.
                        i = R.id.item_swipe_required_section;
                        View footerView = ViewBindings.findChildViewById(view, R.id.item_swipe_required_section);
                        if (footerView != null) {
                            SummaryTextsBinding footerSection = SummaryTextsBinding.bind(footerView);
                            i = R.id.item_swipe_inner_section;
                            View actionView = ViewBindings.findChildViewById(view, R.id.item_swipe_inner_section);
                            if (actionView != null) {
                                ChartBinding actionSection = ChartBinding.bind(actionView);
                                i = R.id.item_swipe_sub_section;
                                // The refresh layout is the only child here typed directly rather
                                // than wrapped in a nested binding.
                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.item_swipe_sub_section);
                                if (swipeRefresh != null) {
                                    // The root is cast only after all seven lookups and six nested
                                    // binds have succeeded.
                                    return new SwipeListBinding((LinearLayout) view, headerSection,
                                            filterSection, sortSection, emptyState, footerSection, actionSection, swipeRefresh);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers only lookups in this method that returned null; errors raised inside nested binds
        // leave before this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

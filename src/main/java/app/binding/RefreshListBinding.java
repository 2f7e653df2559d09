/*
 * Binds a screen layout rooted in a LinearLayout that contains six included sub-layouts and three
 * direct views. For each included part, bind finds that part's root view by id and passes it to
 * the matching binding type's bind, building the nested bindings one after another. It then looks
 * up a ScrollView, a ProgressBar and a SwipeRefreshLayout, and the resulting holder exposes all
 * nine results as public fields. A missing id at this level throws a NullPointerException naming
 * its resource. The inflate overloads create the layout from a resource and route it through bind.
 * getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate. The six nested bindings are built
 * from views that were found, and the three direct views are null-checked.
 */
public final class RefreshListBinding {
    private final LinearLayout rootView;
    /**
     * The first six fields hold binding objects, not views. Their own public fields give access to
     * the views of each included part.
     */
    public final CheckListBinding toolbar;
    public final FormGuidelineBinding emptyState;
    public final ItemDetailBinding filterBar;
    public final SummaryBinding loadingBar;
    public final DetailsBinding footer;
    public final ListSectionsBinding errorBanner;
    public final ScrollView contentScroll;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    private RefreshListBinding(LinearLayout rootView, CheckListBinding toolbar,
                               FormGuidelineBinding emptyState, ItemDetailBinding filterBar,
                               SummaryBinding loadingBar, DetailsBinding footer,
                               ListSectionsBinding errorBanner, ScrollView contentScroll,
                               ProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.filterBar = filterBar;
        this.loadingBar = loadingBar;
        this.footer = footer;
        this.errorBanner = errorBanner;
        this.contentScroll = contentScroll;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Needs a LinearLayout root containing all nine ids. At this level only the nine lookups are
     * null-checked. Whatever a nested bind call throws propagates out of this method unchanged,
     * before the remaining lookups run.
     */
    public static RefreshListBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = 2131296669;
            // Held as plain View because it is only handed to another bind, which decides what
            // root type it accepts.
            View toolbar = ViewBindings.findChildViewById(rootView, 2131296669);
            if (toolbar != null) {
                // The nested binding is built before the next lookup. A failure inside this
                // included part is raised even if views later in the chain are also missing.
                CheckListBinding binding = CheckListBinding.bind(toolbar);
                id = 2131296937;
                View emptyState = ViewBindings.findChildViewById(rootView, 2131296937);
                if (emptyState != null) {
                    FormGuidelineBinding binding2 = FormGuidelineBinding.bind(emptyState);
                    id = 2131297213;
                    View filterBar = ViewBindings.findChildViewById(rootView, 2131297213);
                    if (filterBar != null) {
                        ItemDetailBinding binding3 = ItemDetailBinding.bind(filterBar);
                        id = 2131297242;
                        View loadingBar = ViewBindings.findChildViewById(rootView, 2131297242);
                        if (loadingBar != null) {
                            SummaryBinding binding4 = SummaryBinding.bind(loadingBar);
                            id = 2131297314;
                            View footer = ViewBindings.findChildViewById(rootView, 2131297314);
                            if (footer != null) {
                                DetailsBinding binding5 = DetailsBinding.bind(footer);
                                id = 2131297528;
                                View errorBanner = ViewBindings.findChildViewById(rootView, 2131297528);
                                if (errorBanner != null) {
                                    ListSectionsBinding binding6 = ListSectionsBinding.bind(errorBanner);
                                    id = 2131297651;
                                    // From here on the lookups are ordinary typed views, cast
                                    // before their null checks like in the other bindings.
                                    ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, 2131297651);
                                    if (contentScroll != null) {
                                        id = 2131297652;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131297652);
                                        if (progressBar != null) {
                                            id = 2131297656;
                                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131297656);
                                            if (refreshLayout != null) {
                                                // The root cast comes last, after all nested
                                                // bindings have been built.
                                                return new RefreshListBinding((LinearLayout) rootView, binding,
                                                        binding2, binding3, binding4, binding5, binding6,
                                                        contentScroll, progressBar, refreshLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nine lookups returned null. id names that lookup. For
            // example, if the first three included parts bind and the fourth root is absent, id
            // holds the fourth lookup's value.
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException instead if the id has no resource
        // entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root, then
        // attaches it only when asked. attachToParent true needs a non-null parent, or addView
        // throws.
        View view = inflater.inflate(2131492940, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attachment, so a binding failure leaves the view already added to
        // parent.
        return bind(view);
    }
    /**
     * Returns the LinearLayout that was passed to bind.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

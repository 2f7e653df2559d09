/*
 * Drives the paged list of vehicles to receive. requestPage prepares one shared filter and asks
 * ReceivePresenter for a page, and the presenter answers through showContent, showPagination,
 * showTotal, showLoading, showFilters and showClustersAndSites. The clusters and sites passed to
 * showClustersAndSites are only stored; they are read later when page 0 seeds the filter and when
 * the filter screen's choices are built. The search view, the endless scroll listener,
 * pull-to-refresh and the two child screens all act on the same filter field, and every result
 * that changes it restarts from page 0. The public static helpers hold the matching, counting and
 * labelling rules for those filter lists.
 */
package fr.evvivex.pvo2mobility.ui.receive;

import receive.refs.ActivityItemMapper;
import receive.refs.ClusterInListFilter;
import receive.refs.ClusterListFilter;
import receive.refs.ClusterMapper;
import receive.refs.ItemFilter;
import receive.refs.ItemMapper;
import receive.refs.LabelMatchFilter;
import receive.refs.ListContainsFilter;
import receive.refs.NonNullLabelFilter;
import receive.refs.ReceivePresenter;
import receive.refs.ReceiveView;
import receive.refs.SiteFilter;
import receive.refs.SiteInListFilter;
import receive.refs.VehicleListConsumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.filter.ReceiveFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.receive.filter.ReceiveFilterActivity;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineActivity;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.RecyclerRefreshBinding;

import app.recycler.EndlessScrollListener;
import app.recycler.ItemListAdapter;
import app.widget.ListDividerDecoration;

import app.util.ListUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The vehicles to receive, 25 a page, with a text search and the receive filter (clusters, sites,
 * statuses, to receive in the next days). A row opens the vehicle's receive timeline.
 */
public class ReceiveActivity extends BaseActivityWithPresenter<ReceivePresenter> implements ReceiveView {

    /**
     * Injected before super.onCreate; newPresenter hands it to ReceivePresenter.
     */
    @Inject
    DataRepository repository;
    /**
     * Used for page tracking, the site and cluster ids chosen earlier, and per-site rights.
     */
    @Inject
    SessionManager settings;

    private RecyclerRefreshBinding binding;
    private EndlessScrollListener scrollListener;
    private ItemListAdapter adapter;
    /**
     * Rows loaded so far across pages. Null means no page has arrived since the last restart from
     * page 0, which also keeps the filter action hidden.
     */
    private List vehicles;
    /**
     * The one filter sent with every page request. Search and requestPage change it in place, and
     * the filter screen's result replaces it.
     */
    private ReceiveFilter filter = new ReceiveFilter();
    /**
     * Empty until showClustersAndSites runs, so seeding or filter choices built before then find
     * no clusters.
     */
    private List<Cluster> clusters = Collections.emptyList();
    /**
     * Empty until showClustersAndSites runs, so siteItemWithCount finds no site before then.
     */
    private List<Site> sites = Collections.emptyList();
    /**
     * Null until the options menu is created; showContent checks for that.
     */
    private MenuItem filterMenuItem;

    /**
     * A status of the list with its label and its count.
     */
    public static FilterableItemWithLabel statusItem(final ReceiveActivity activity, final FilterableItem item) {
        return new FilterableItemWithLabel(item.getId(), StockStatus.get(item.getId(), activity.getApplicationContext()).getLabel(), item.getCount());
    }

    /**
     * A cluster is identified by its site ids joined with ";"; it is selected when that exact
     * string is among the selected ids.
     */
    public static boolean clusterMatches(final List<String> selected, final Cluster cluster) {
        // A null or empty selection matches nothing. Sites [A, B] give the id "A;B", which matches
        // the entry "A;B" but not "A" or "B;A".
        return !ListUtils.isNullOrEmpty(selected) && selected.contains(TextUtils.join(";", cluster.getSitesIds()));
    }

    /**
     * A cluster is offered when at least one of its sites is among the available sites.
     */
    public static boolean clusterMatchesAny(final List<FilterableItemWithLabel> siteItems, final Cluster cluster) {
        final List<String> siteIds = siteItems.stream().map(FilterableItem::getId).collect(Collectors.toList());
        return cluster.getSitesIds().stream().anyMatch(new ListContainsFilter(siteIds));
    }

    /**
     * The cluster's count is the sum of its sites' counts; a site that is not available counts 0.
     */
    public static FilterableItemWithLabel clusterItem(final List<FilterableItemWithLabel> siteItems, final Cluster cluster) {
        // A cluster with sites [A, B], where A counts 3 and B is not available, gives the id "A;B"
        // and the count 3 + 0 = 3.
        return new FilterableItemWithLabel(TextUtils.join(";", cluster.getSitesIds()),
                cluster.getLabel(),
                cluster.getSitesIds().stream().mapToInt(siteId -> siteCount(siteItems, siteId)).sum());
    }

    private static int siteCount(final List<FilterableItemWithLabel> siteItems, final String siteId) {
        final Predicate<FilterableItemWithLabel> sameSite = new LabelMatchFilter(siteId);
        // Takes the count of the first matching item, or 0 when none matches.
        return siteItems.stream().filter(sameSite).findFirst().map(FilterableItem::getCount).orElse(0);
    }

    /**
     * Statuses with no vehicle are not offered.
     */
    public static boolean isPriority(final FilterableItem item) {
        // Drops any status with a count of 0 or below.
        return item.getCount() > 0;
    }

    /**
     * Null when no site of the user matches the item; NonNullLabelFilter drops those.
     */
    public static FilterableItemWithLabel siteItemWithCount(final ReceiveActivity activity, final FilterableItem item) {
        final Predicate<Site> matches = new SiteFilter(activity, item);
        // Only the first matching site of the user, in the order of the sites list, supplies the
        // id and label.
        final Site site = activity.sites.stream().filter(matches).findFirst().orElse(null);
        return site != null ? new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), item.getCount()) : null;
    }

    public static boolean labelMatches(final String label, final FilterableItemWithLabel item) {
        // Compares the item's id, not its label, with the given string.
        return item.getId().equals(label);
    }

    public static boolean listContains(final List labels, final String value) {
        return labels.contains(value);
    }

    /**
     * Schema site ids are matched by suffix: item "12" matches site "X_12" but not "X_112". The
     * site must also grant RECEIVE.LIST.SHOW.
     */
    public static boolean matchesSite(final ReceiveActivity activity, final FilterableItem item, final Site site) {
        // Both conditions must hold: a site whose id has the right suffix but which lacks the
        // right is not matched.
        return site.getSiteId().endsWith("_" + item.getId())
                && activity.settings.hasSiteRightForSite(site, "RECEIVE.LIST.SHOW", "YES");
    }

    public static boolean siteInList(final List<String> selected, final Site site) {
        // Same rule as clusterMatches: no selection selects no site.
        return !ListUtils.isNullOrEmpty(selected) && selected.contains(site.getSiteId());
    }

    private static FilterableItemWithLabel siteItem(final Site site) {
        // The count is 0 because these items describe a selection, not the list's contents.
        return new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), 0);
    }

    private static FilterableItemWithLabel selectedClusterItem(final Cluster cluster) {
        // Builds the id the same way as clusterItem, so a seeded cluster and an offered one carry
        // the same id string.
        return new FilterableItemWithLabel(TextUtils.join(";", cluster.getSitesIds()), cluster.getLabel(), 0);
    }

    public void openTimeline(final VehicleList vehicle, final View view) {
        final Intent intent = new Intent(this, ReceiveTimelineActivity.class);
        intent.putExtra("vehicle.id", vehicle.getId());
        // onActivityResult reloads the list when this request code comes back with
        // activity.refresh.
        startActivityForResult(intent, 44);
    }

    /**
     * Page 0 starts over: the list is dropped, and until the filter has been through the filter
     * screen it is seeded with the sites and clusters chosen earlier (kept in the session).
     * "silently" keeps the rows on screen during a pull-to-refresh.
     */
    private void requestPage(final int index, final boolean silently) {
        // Any other index just asks for that page with the current filter.
        if (index == 0) {
            // Cleared so that the next showContent replaces the list instead of appending, and so
            // showLoading can tell that no page has arrived.
            vehicles = null;
            // A pull-to-refresh keeps the old rows and the total on screen until the new page
            // arrives.
            if (!silently) {
                adapter.resetWithLoading();
                binding.emptyText.setVisibility(View.GONE);
            }
            // Restarts the scroll listener's paging together with the list.
            scrollListener.reset();
            // Until the filter is marked initiated, each page-0 request overwrites its sites and
            // clusters with the selection kept in the session.
            if (!filter.getInitiated()) {
                final Predicate<Site> selectedSites = new SiteInListFilter(settings.getSelectedSitesIds());
                // Only sites where the user has RECEIVE.LIST.SHOW set to YES are seeded, and they
                // are sorted by label.
                final List<Site> allowedSites = presenter.getFilteredSites("RECEIVE.LIST.SHOW", "YES");
                filter.setSites(allowedSites.stream()
                        .filter(selectedSites)
                        .map(ReceiveActivity::siteItem)
                        .sorted(Comparator.comparing(FilterableItemWithLabel::getLabel))
                        .collect(Collectors.toList()));
                final Predicate<Cluster> selectedClusters = new ClusterInListFilter(settings.getSelectedClustersIds());
                // Reads the clusters field, so this seeds no cluster if showClustersAndSites has
                // not run yet.
                filter.setClusters(clusters.stream()
                        .filter(selectedClusters)
                        .map(ReceiveActivity::selectedClusterItem)
                        .sorted(Comparator.comparing(FilterableItemWithLabel::getLabel))
                        .collect(Collectors.toList()));
            }
            // A null to-receive flag is sent as false.
            if (filter.getToReceiveNextDays() == null) {
                filter.setToReceiveNextDays(false);
            }
        }
        // Every page, page 0 included, is requested with this same filter object.
        presenter.loadReceive(filter, index);
    }

    private void reloadAll() {
        // Page 0 is reloaded silently because the refresh layout already shows its own spinner for
        // the pull.
        requestPage(0, true);
    }

    private boolean onSearchClosed() {
        // Clears the text and reloads from page 0. Returning false lets the SearchView go on with
        // its own close handling.
        filter.setTextCriterion("");
        requestPage(0, false);
        return false;
    }

    private void setupSearch(final Menu menu) {
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_action_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String query) {
                // Typing alone never reloads; only a submitted query does.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String text) {
                // Sets the text, drops the keyboard focus and reloads from the first page;
                // returning true marks the submit as handled.
                filter.setTextCriterion(text);
                searchView.clearFocus();
                requestPage(0, false);
                return true;
            }
        });
        searchView.setOnCloseListener(this::onSearchClosed);
    }

    private void setupList() {
        adapter = new ItemListAdapter(R.layout.item_detail_panel, ReceiveViewHolder.class, new VehicleListConsumer(this));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(this));
        scrollListener = new EndlessScrollListener(layoutManager, null) {
            @Override
            public void onLoadMore(final int index, final int total) {
                // Posted so that the adapter gets its loading row outside the RecyclerView's
                // scroll callback.
                binding.recyclerView.post(() -> loadNextPage(index));
            }

            private void loadNextPage(final int index) {
                // A page is requested only when addLoading returns true.
                if (adapter.addLoading()) {
                    requestPage(index, false);
                }
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.refreshLayout.setOnRefreshListener(this::reloadAll);
    }

    @Override
    protected ReceivePresenter newPresenter() {
        return new ReceivePresenter(this, repository);
    }

    @Override
    public void showClustersAndSites(final List clusters, final List sites) {
        // Only stored; they take effect at the next page-0 seeding and the next showFilters.
        this.clusters = clusters;
        this.sites = sites;
    }

    /**
     * A first page becomes the list, even when the same page was asked twice; later pages are
     * appended to it.
     */
    @Override
    public void showContent(final int page, final List content) {
        if (vehicles == null || page == 0) {
            vehicles = content;
        } else {
            // Appends into the list object received with page 0, so that list must accept
            // additions.
            vehicles.addAll(content);
        }
        // The adapter gets the text criterion along with the rows.
        adapter.setItems(vehicles, filter.getTextCriterion());
        binding.refreshLayout.setRefreshing(false);
        // Shows the filter action once content exists. If the menu is created later,
        // onCreateOptionsMenu makes the same check from vehicles.
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(true);
        }
    }

    /**
     * What the filter screen offers: the user's sites found in the list, the clusters that hold
     * one of them, and the statuses present, each with its count.
     */
    @Override
    public void showFilters(final Filterable filterable) {
        // The available choices are created once and then refreshed in place on each call.
        if (filter.getAvailable() == null) {
            filter.setAvailable(new ReceiveFilter());
        }
        // A null filterable leaves the previous choices untouched.
        if (filterable != null) {
            // Each schema site is mapped through this activity, entries that come out without a
            // match are dropped, and the rest are sorted by label.
            final List<FilterableItemWithLabel> siteItems = (List<FilterableItemWithLabel>) filterable.getSchemaSites().stream()
                    .map(new ItemMapper(this))
                    .filter(new NonNullLabelFilter())
                    .sorted(Comparator.comparing(item -> ((FilterableItemWithLabel) item).getLabel()))
                    .collect(Collectors.toList());
            filter.getAvailable().setSites(siteItems);
            // Built from siteItems once it is complete, so cluster counts are summed from the same
            // site counts that are offered.
            filter.getAvailable().setClusters((List<FilterableItemWithLabel>) clusters.stream()
                    .filter(new ClusterListFilter(siteItems))
                    .map(new ClusterMapper(siteItems))
                    .collect(Collectors.toList()));
            // Statuses are filtered before they are mapped, so a dropped status never has its
            // label looked up.
            filter.getAvailable().setStatus((List<FilterableItemWithLabel>) filterable.getStatuses().stream()
                    .filter(new ItemFilter())
                    .map(new ActivityItemMapper(this))
                    .collect(Collectors.toList()));
        }
    }

    @Override
    public void showPagination(final int total, final int pageSize) {
        scrollListener.setPageInfo(total, pageSize);
    }

    @Override
    public void showTotal(final int total) {
        // getQuantityString picks the plural form for total, and String.format puts the number
        // into it.
        binding.emptyText.setText(String.format(getResources().getQuantityString(R.plurals.results_number, total), total));
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(final boolean loading) {
        binding.refreshLayout.setRefreshing(loading);
        // When loading stops and no page has arrived, the adapter gets an empty list in place of
        // any loading row.
        if (!loading && adapter != null && vehicles == null) {
            adapter.setItems(Collections.emptyList(), filter.getTextCriterion());
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one that returns no data, changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            // Without the activity.refresh flag the timeline's result leaves the list as it is.
            if (requestCode == 44 && data.getBooleanExtra("activity.refresh", false)) {
                requestPage(0, false);
            } else if (requestCode == 74) {
                final ReceiveFilter newFilter = data.getParcelableExtra("receive.list.filter");
                // A missing filter keeps the current one. Otherwise the returned filter replaces
                // the field and page 0 reloads.
                if (newFilter != null) {
                    filter = newFilter;
                    requestPage(0, false);
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes first: settings is used on the next line and newPresenter reads
        // repository.
        Pvo2Application.instance.getRepository().injectReceive(this);
        settings.trackPageDisplay("receive_list", "receive", "receive");
        super.onCreate(savedInstanceState);
        binding = RecyclerRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setTitle(R.string.receive_title);
        setupList();
        // Asked for before the first page, whose seeding reads the clusters field at the time it
        // runs.
        presenter.loadClustersAndSites();
        requestPage(0, false);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.actions, menu);
        filterMenuItem = menu.findItem(R.id.menu_action_filter);
        // Hidden until a page has arrived, because vehicles is null before that.
        filterMenuItem.setVisible(vehicles != null);
        setupSearch(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_action_filter) {
            final Intent filterIntent = new Intent(this, ReceiveFilterActivity.class);
            // The current filter goes to the filter screen and comes back under the same key with
            // request code 74.
            filterIntent.putExtra("receive.list.filter", filter);
            startActivityForResult(filterIntent, 74);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

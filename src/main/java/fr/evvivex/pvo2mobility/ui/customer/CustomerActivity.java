/*
 * Shows a paged customer list. onCreate injects the fields, loads clusters and sites, and asks for
 * page 0; the presenter then answers through showPagination, showContent, showFilters and
 * showTotal, in that order. requestPage is the one way pages are asked for: page 0 clears the list
 * and the scroll state, and seeds the filter from the session until the filter screen has returned
 * one. The endless scroll listener asks for the later pages, which showContent appends. The filter
 * and sheet screens are started for a result, and their answer either replaces the filter, reloads
 * the list, or in attach mode hands the chosen customer back and finishes.
 */
package fr.evvivex.pvo2mobility.ui.customer;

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
import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType;
import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.filter.CustomerFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.customer.filter.CustomerFilterActivity;
import fr.evvivex.pvo2mobility.ui.customer.sheet.CustomerSheetActivity;

import app.binding.RecyclerRefreshBinding2;
import app.data.DataRepository;
import app.data.SessionManager;
import app.recycler.EndlessScrollListener;
import app.recycler.ItemListAdapter;
import app.widget.ListDividerDecoration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The customers of the user's sites, 25 a page, with a text search and the customer filter
 * (clusters, sites, types). A row opens the customer's sheet; the button, shown with the
 * CRM.LIST.ACTION.CREATE right, opens an empty one. With "customer.request.attach" the customer
 * chosen on its sheet comes back to the caller in the "customer" extra.
 */
public class CustomerActivity extends BaseActivityWithPresenter<CustomerListPresenter> implements CustomerListView {

    /**
     * The two request codes only need to differ, so onActivityResult can tell a sheet's answer
     * from the filter screen's.
     */
    private static final int REQUEST_SHEET = 41;
    private static final int REQUEST_FILTER = 42;

    @Inject
    DataRepository dataLoader;
    @Inject
    SessionManager session;

    private RecyclerRefreshBinding2 binding;
    private EndlessScrollListener scrollListener;
    private ItemListAdapter<Customer> adapter;
    /**
     * Null from a page-0 request until its page arrives; showContent, showLoading and
     * onCreateOptionsMenu all test it. The list is raw because the view interface passes raw
     * lists.
     */
    private List customers;
    /**
     * Replaced as a whole by the filter the filter screen returns; getInitiated tells requestPage
     * whether to keep seeding it from the session.
     */
    private CustomerFilter filter = new CustomerFilter();
    /**
     * Stays empty until loadClustersAndSites answers, which happens in onCreate before the first
     * page is requested.
     */
    private List<Cluster> clusters = Collections.emptyList();
    private List<Site> sites = Collections.emptyList();
    private MenuItem filterMenuItem;
    /**
     * Read from the intent in onCreate and passed on to every sheet this screen opens.
     */
    private boolean attach;

    /**
     * Seeded items carry a count of 0, since no page has counted them yet.
     */
    private static FilterableItemWithLabel siteItem(final Site site) {
        return new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), 0);
    }

    /**
     * A cluster's id is its site ids joined by ";", e.g. sites "A_1" and "A_2" give "A_1;A_2";
     * requestPage matches the session's selected clusters against the same join.
     */
    private static FilterableItemWithLabel clusterItem(final Cluster cluster, final int count) {
        return new FilterableItemWithLabel(TextUtils.join(";", cluster.getSitesIds()), cluster.getLabel(), count);
    }

    /**
     * Gives the count of the first item whose id equals siteId, or 0 when no item matches.
     */
    private static int countOf(final List<FilterableItemWithLabel> siteItems, final String siteId) {
        return siteItems.stream().filter(item -> item.getId().equals(siteId)).findFirst().map(FilterableItem::getCount).orElse(0);
    }

    /**
     * A site of the list is one of the user's sites showing customers; schema site ids are the
     * number that ends the site's id ("12" for "X_12").
     */
    private FilterableItemWithLabel siteItemWithCount(final FilterableItem item) {
        // The schema id matches on the "_" suffix, so "12" matches "X_12" but not "X_112". The
        // item takes the full site id and label with the schema's count; null means no match, and
        // showFilters drops it.
        return sites.stream()
                .filter(site -> site.getSiteId().endsWith("_" + item.getId()) && session.hasSiteRightForSite(site, "CRM.LIST.SHOW", "YES"))
                .findFirst()
                .map(site -> new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), item.getCount()))
                .orElse(null);
    }

    /**
     * This is the adapter's click callback, so it takes the row view, which it does not use.
     */
    public void openCustomer(final Customer customer, final View view) {
        final Intent intent = new Intent(this, CustomerSheetActivity.class);
        intent.putExtra("customer.id", customer.getId());
        intent.putExtra("customer.request.attach", attach);
        // Started for a result, so a chosen or saved customer comes back to onActivityResult.
        startActivityForResult(intent, REQUEST_SHEET);
    }

    /**
     * No "customer.id" is sent, so the sheet opens its empty form.
     */
    private void createCustomer(final View view) {
        final Intent intent = new Intent(this, CustomerSheetActivity.class);
        intent.putExtra("customer.request.attach", attach);
        startActivityForResult(intent, REQUEST_SHEET);
    }

    /**
     * Page 0 starts over; until the filter has been through the filter screen it is seeded with
     * the sites and clusters chosen earlier (kept in the session).
     */
    private void requestPage(final int index, final boolean silently) {
        // Clearing customers makes the next showContent replace the list instead of appending to
        // it.
        if (index == 0) {
            customers = null;
            // Pull-to-refresh passes silently, so the old rows stay under its spinner; otherwise
            // the adapter shows only its loading row and the old count line is hidden.
            if (!silently) {
                adapter.resetWithLoading();
                binding.emptyText.setVisibility(View.GONE);
            }
            // Page tracking starts over, so the listener counts again from the first page.
            scrollListener.reset();
            if (!filter.getInitiated()) {
                // Only sites with the show right that are selected in the session are kept, sorted
                // by label; a null session list keeps none.
                final List<String> selectedSites = session.getSelectedSitesIds();
                filter.setSites(presenter.getFilteredSites("CRM.LIST.SHOW", "YES").stream()
                        .filter(site -> selectedSites != null && selectedSites.contains(site.getSiteId()))
                        .map(CustomerActivity::siteItem)
                        .sorted(Comparator.comparing(FilterableItemWithLabel::getLabel))
                        .collect(Collectors.toList()));
                // Clusters are matched on their joined site ids; while clusters are still empty,
                // none are kept.
                final List<String> selectedClusters = session.getSelectedClustersIds();
                filter.setClusters(clusters.stream()
                        .filter(cluster -> selectedClusters != null && selectedClusters.contains(TextUtils.join(";", cluster.getSitesIds())))
                        .map(cluster -> clusterItem(cluster, 0))
                        .sorted(Comparator.comparing(FilterableItemWithLabel::getLabel))
                        .collect(Collectors.toList()));
            }
        }
        // The answer comes back later through the view callbacks, on the main thread.
        presenter.loadCustomers(filter, index);
    }

    /**
     * Clearing the text criterion reloads the whole list; returning false leaves the SearchView's
     * usual close behaviour in place.
     */
    private boolean onSearchClosed() {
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
                // Typing alone starts no search; only a submitted query reloads the list.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String text) {
                filter.setTextCriterion(text);
                // Focus leaves the field so the reloaded list can be read.
                searchView.clearFocus();
                requestPage(0, false);
                return true;
            }
        });
        searchView.setOnCloseListener(this::onSearchClosed);
    }

    private void setupList() {
        // The adapter builds each row's holder by reflection from this class, and clicks go to
        // openCustomer.
        adapter = new ItemListAdapter<>(R.layout.item_detail_texts, CustomerViewHolder.class, this::openCustomer);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(new ListDividerDecoration(this));
        scrollListener = new EndlessScrollListener(layoutManager, null) {
            @Override
            public void onLoadMore(final int index, final int total) {
                // Posting moves the page request out of the scroll callback, so the adapter is not
                // changed while the RecyclerView is still dispatching the scroll.
                binding.recycler.post(() -> loadNextPage(index));
            }

            private void loadNextPage(final int index) {
                if (adapter.addLoading()) {
                    requestPage(index, false);
                }
            }
        };
        binding.recycler.addOnScrollListener(scrollListener);
        // Pull-to-refresh reloads page 0 silently, keeping the current rows until the new page
        // replaces them.
        binding.refresh.setOnRefreshListener(() -> requestPage(0, true));
        // The button is hidden without the create right; its click handler is set either way.
        binding.fab.setVisibility(session.hasSiteRight("CRM.LIST.ACTION.CREATE", "YES") ? View.VISIBLE : View.GONE);
        binding.fab.setOnClickListener(this::createCustomer);
    }

    @Override
    protected CustomerListPresenter newPresenter() {
        return new CustomerListPresenter(this, dataLoader);
    }

    @Override
    public void showClustersAndSites(final List clusters, final List sites) {
        // These replace the empty defaults; they are used when the filter is seeded and when the
        // filter screen's options are built.
        this.clusters = clusters;
        this.sites = sites;
    }

    /**
     * The first page after a reset becomes the list; later pages are appended to it.
     */
    @Override
    public void showContent(final List content) {
        // The first page's list itself is kept, and later pages are added into it, so the adapter
        // always gets every row loaded so far.
        if (customers == null) {
            customers = content;
        } else {
            customers.addAll(content);
        }
        // The text criterion goes to each row as its label, and CustomerViewHolder highlights it
        // in the name.
        adapter.setItems(customers, filter.getTextCriterion());
        binding.refresh.setRefreshing(false);
        // The filter action appears once there is content. The menu may not exist yet, in which
        // case onCreateOptionsMenu sets the action from customers.
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(true);
        }
    }

    /**
     * What the filter screen offers: the user's sites found in the list, the clusters that hold
     * one of them, with their counts, and every customer type.
     */
    @Override
    public void showFilters(final Filterable filterable) {
        // The available part is created once and refilled on every page, so it follows the latest
        // answer.
        if (filter.getAvailable() == null) {
            filter.setAvailable(new CustomerFilter());
        }
        filter.getAvailable().setTypes(CustomerType.values(this));
        // Without schema sites, the sites and clusters offered before are kept.
        if (filterable != null && filterable.getSchemaSites() != null) {
            final List<FilterableItemWithLabel> siteItems = filterable.getSchemaSites().stream()
                    .map(this::siteItemWithCount)
                    .filter(Objects::nonNull)
                    .sorted(Comparator.comparing(FilterableItemWithLabel::getLabel))
                    .collect(Collectors.toList());
            filter.getAvailable().setSites(siteItems);
            // A cluster is offered when any of its sites has a non-zero count, and its count is
            // the sum over its sites; e.g. sites counted 3 and 0 give 3. Clusters are not sorted,
            // unlike the sites.
            filter.getAvailable().setClusters(clusters.stream()
                    .filter(cluster -> cluster.getSitesIds().stream().anyMatch(siteId -> countOf(siteItems, siteId) > 0))
                    .map(cluster -> clusterItem(cluster, cluster.getSitesIds().stream().mapToInt(siteId -> countOf(siteItems, siteId)).sum()))
                    .collect(Collectors.toList()));
        }
    }

    @Override
    public void showPagination(final int total, final int pageSize) {
        // The scroll listener gets the total and the page size for its paging.
        scrollListener.setPageInfo(total, pageSize);
    }

    @Override
    public void showTotal(final int total) {
        // The plural form is chosen for total, and the number is then formatted into it.
        binding.emptyText.setText(String.format(getResources().getQuantityString(R.plurals.results_number, total), total));
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.refresh.setRefreshing(false);
    }

    @Override
    public void showLoading(final boolean loading) {
        binding.refresh.setRefreshing(loading);
        // After a failure with no page shown, the adapter is given an empty list.
        if (!loading && adapter != null && customers == null) {
            adapter.setItems(Collections.emptyList(), filter.getTextCriterion());
        }
    }

    /**
     * A customer chosen on its sheet goes back to the caller that asked for one; any other change
     * made on a sheet reloads the list.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_SHEET) {
                // A result without a customer, such as the refresh flag that a save sends, or any
                // result when not attaching, reloads the list.
                final Customer customer = data.getParcelableExtra("customer");
                if (attach && customer != null) {
                    setResult(RESULT_OK, new Intent().putExtra("customer", customer));
                    finish();
                } else {
                    requestPage(0, false);
                }
            } else if (requestCode == REQUEST_FILTER) {
                // A filter-screen answer without a filter changes nothing.
                final CustomerFilter newFilter = data.getParcelableExtra("customer.list.filter");
                if (newFilter != null) {
                    filter = newFilter;
                    requestPage(0, false);
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes first: session is used on the next line and newPresenter reads
        // dataLoader.
        Pvo2Application.instance.getRepository().injectCustomer(this);
        // Tracking needs session, so it must follow injection; it runs before super.onCreate.
        session.trackPageDisplay("customer_list", "customer", "customer");
        super.onCreate(savedInstanceState);
        attach = getIntent().getBooleanExtra("customer.request.attach", false);
        binding = RecyclerRefreshBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.drawer_customers);
        // setupList must come before requestPage, which uses the adapter and scroll listener it
        // creates.
        setupList();
        // The presenter answers this call at once, so clusters and sites are set before page 0
        // seeds the filter from them.
        presenter.loadClustersAndSites();
        requestPage(0, false);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.actions, menu);
        filterMenuItem = menu.findItem(R.id.menu_action_filter);
        // If the first page came before the menu was built, the filter action is shown now.
        filterMenuItem.setVisible(customers != null);
        setupSearch(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_action_filter) {
            final Intent filterIntent = new Intent(this, CustomerFilterActivity.class);
            // The current filter is sent as a Parcelable and comes back edited under the same key.
            filterIntent.putExtra("customer.list.filter", filter);
            startActivityForResult(filterIntent, REQUEST_FILTER);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

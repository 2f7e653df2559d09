/*
 * Shows a paged, filterable, text-searchable list of offers and acts as the view that
 * TorraLioPresenter calls back. onCreate injects dependencies, builds the list, adds six status
 * entries to the filter, asks the presenter for clusters and sites, then loads the first page.
 * Every reload goes through loadPage. On the first page it clears the accumulated offers and
 * resets the scroll listener, then asks the presenter for offers. The presenter answers through
 * showOffers, showPagination, showTotalCount, showFilters and showLoadError. The filter screen,
 * the offer sheet and the search view all end by reloading from the first page.
 */
package fr.evvivex.pvo2mobility.ui.torraLio

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RefreshListBinding2
import app.data.DataRepository
import app.data.SessionManager
import app.torralio.TorraLioConsumer
import app.torralio.TorraLioPresenter
import app.torralio.TorraLioView
import app.recycler.EndlessScrollListener
import app.recycler.ItemListAdapter
import app.widget.ListDividerDecoration
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatusFilter
import fr.evvivex.pvo2mobility.data.app.model.Cluster
import fr.evvivex.pvo2mobility.data.app.model.Offer
import fr.evvivex.pvo2mobility.data.app.model.Site
import fr.evvivex.pvo2mobility.data.app.model.filter.TorraLioFilter
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter
import fr.evvivex.pvo2mobility.ui.torraLio.filter.TorraLioFilterActivity
import fr.evvivex.pvo2mobility.ui.torraLio.sheet.TorraLioSheetActivity
import javax.inject.Inject

class TorraLioActivity : BaseActivityWithPresenter<TorraLioPresenter>(), TorraLioView {

    /**
     * Internal because LoadMoreScrollListener posts its page load onto binding.listView.
     */
    internal lateinit var binding: RefreshListBinding2

    @Inject
    lateinit var mSessionManager: SessionManager

    @Inject
    lateinit var dataProvider: DataRepository

    /**
     * LoadMoreScrollListener calls addLoading on this adapter and loads the next page only when
     * that call returns true.
     */
    internal lateinit var mOfferAdapter: ItemListAdapter<Offer>
    /**
     * It is reset on each first-page load, and showPagination gives it the total and page size.
     */
    private lateinit var endlessRecyclerViewScrollListener: EndlessScrollListener
    /**
     * Stays null until the options menu is created, so every access uses a safe call.
     */
    private var filterMenuItem: MenuItem? = null

    /**
     * Both stay null until showClustersAndSites runs; until then findSiteForItem finds nothing and
     * showFilters builds no cluster entries.
     */
    private var sites: List<Site>? = null
    private var clusters: List<Cluster>? = null

    /** Index of the first page. */
    private val firstPage = 0
    /**
     * Holds the offers of every page loaded since the last first-page load; the whole list goes to
     * the adapter each time.
     */
    private val offerItems = ArrayList<Offer>()

    /** Filter. */
    private var filter = TorraLioFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before this line, because reading the lateinit mSessionManager
        // before it is set throws UninitializedPropertyAccessException.
        Pvo2Application.instance.repository.injectTorraLio(this)
        mSessionManager.trackPageDisplay("offer_list", "offer", "offer")
        super.onCreate(savedInstanceState)

        // The binding must exist before setupList, which wires binding.listView and
        // binding.refreshLayout.
        binding = RefreshListBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setupList()
        // Adds six status entries, each with count -1, to the filter's statuses, so the first
        // request already carries them.
        filter.statuses += listOf(
            FilterableItemWithLabel("ONGOING_VALIDATOR_TODO", TorraLioStatusFilter.ONGOING_VALIDATOR_TODO.label, -1),
            FilterableItemWithLabel("ONGOING_VALIDATOR_VALIDATE", TorraLioStatusFilter.ONGOING_VALIDATOR_VALIDATE.label, -1),
            FilterableItemWithLabel("ONGOING_VALIDATOR_ONGOING", TorraLioStatusFilter.ONGOING_VALIDATOR_ONGOING.label, -1),
            FilterableItemWithLabel("ONGOING_APPLICANT_ONGOING", TorraLioStatusFilter.ONGOING_APPLICANT_ONGOING.label, -1),
            FilterableItemWithLabel("ONGOING_VALIDATOR_TO_ADJUST", TorraLioStatusFilter.ONGOING_VALIDATOR_TO_ADJUST.label, -1),
            FilterableItemWithLabel("ONGOING_APPLICANT_VALIDATE_WITHOUT_VALIDATOR", TorraLioStatusFilter.ONGOING_APPLICANT_VALIDATE_WITHOUT_VALIDATOR.label, -1)
        )
        presenter.refreshClustersAndSites()
        loadPage(firstPage, false)
        checkNotificationPermission(false)
    }

    private fun setupList() {
        setTitle(R.string.validationOffer_title)
        // The adapter's rows are built with TorraLioViewHolder, and row events go to the accept
        // method of a TorraLioConsumer bound to this activity.
        mOfferAdapter = ItemListAdapter(R.layout.item_list_validationoffer_item, TorraLioViewHolder::class.java, TorraLioConsumer(this)::accept)

        (LinearLayoutManager(this)).apply {
            // Complete layout
            binding.listView.layoutManager = this
            binding.listView.adapter = mOfferAdapter
            binding.listView.addItemDecoration(ListDividerDecoration(this@TorraLioActivity))

            // Endless scroll view listener to load pages
            endlessRecyclerViewScrollListener = LoadMoreScrollListener(this, this@TorraLioActivity)
            binding.listView.addOnScrollListener(endlessRecyclerViewScrollListener)
        }
        // Swipe to refresh list.
        binding.refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { loadPage(firstPage, true) })
    }

    /**
     * Loads a page when scrolling or when options are chosen. Loading indicators are made visible during loading. The initial filter is built from the
     * cached clusters and sites at the first page.
     *
     * @param page page index.
     * @param refresh `true` if this is a pull-to-refresh.
     */
    internal fun loadPage(page: Int, refresh: Boolean) {

        // A first-page load starts over: earlier pages are dropped and paging restarts.
        if (page == firstPage) {
            offerItems.clear()

            // Only a non-refresh load swaps the rows for a loading item and hides the empty text;
            // a pull-to-refresh leaves the old rows until showOffers replaces them.
            if (!refresh) {
                mOfferAdapter.resetWithLoading()
                binding.emptyText.visibility = View.GONE
            }

            endlessRecyclerViewScrollListener.reset()

            if (!filter.initiated) {
                // Set initial filter with sites from user selection intersecting with permission sites
                val selectedSitesIds = mSessionManager.selectedSitesIds
                // A site is kept only if the session selection contains its id; a null selection
                // gives an empty list. For example, selection {A, B} and permitted sites {A, C}
                // give just A, with count 0.
                filter.sites = presenter.getFilteredSites("MOBILE.REPORTING", "YES")
                    .filter { sites -> selectedSitesIds?.contains(sites.siteId) ?: false }
                    .map { FilterableItemWithLabel(it.siteId, it.label, 0) }
                    .sortedBy { it.label }

                // Set initial filter with clusters from user selection intersecting with cached clusters
                val selectedClustersIds = mSessionManager.selectedClustersIds
                // A cluster is matched by its site ids joined with ";". Sites [S1, S2] give
                // "S1;S2", which must equal a selected id exactly, including order.
                filter.clusters = clusters
                    ?.filter { selectedClustersIds?.contains(it.sitesIds.joinToString(separator = ";")) ?: false }
                    ?.map { FilterableItemWithLabel(it.sitesIds.joinToString(separator = ";"), it.label, 0) }
                    ?.sortedBy { it.label }!!
            }
        }
        // Every page, first or later, is requested with the whole current filter; results arrive
        // through the show methods.
        presenter.loadOffers(filter, page)
    }

    override fun newPresenter(): TorraLioPresenter {
        return TorraLioPresenter(this, dataProvider)
    }

    // AVAILABLE FILTERS

    // Build the available filter values from the cached sites and clusters
    override fun showFilters(filterable: Filterable?) {
        // The set of available values is created once and then refreshed in place on later calls.
        if (filter.available == null) filter.available = TorraLioFilter()
        // A null filterable leaves the available lists as they were.
        filterable?.let { f ->
            val siteItems = f.schemaSites?.map { findSiteForItem(it) }
                ?.filterNotNull()?.sortedBy { it.label }
            // Schema entries with no matching cached site are dropped by filterNotNull, and the
            // rest are sorted by label.
            filter.available?.sites = siteItems ?: emptyList()
            // Each cluster's count is summed from the site items just built, so clusters never
            // depend on the raw schema counts.
            filter.available?.clusters = clusters?.map { clusterWithCount(siteItems, it) } ?: emptyList()
            filter.available?.affectedUsers = filterable.affectedUsers?.sortedBy { it.label }
                ?: emptyList()
        }
    }

    // Find a site whose schema matches the item id
    private fun findSiteForItem(item: FilterableItem): FilterableItemWithLabel? {
        // A site matches when its siteId ends with "_" followed by the item id, so item "X"
        // matches site "P_X". The first match in sites order wins and takes the item's count.
        return (sites?.find { siteMatchesItem(item, it) })?.let { site ->
            FilterableItemWithLabel(site.siteId, site.label, item.count)
        }
    }

    // Item id is the site schema
    private fun siteMatchesItem(item: FilterableItem, site: Site) = site.siteId.endsWith("_" + item.id)

    // Find the total number of items for a cluster
    private fun clusterWithCount(siteItems: List<FilterableItemWithLabel>?, cluster: Cluster):
        FilterableItemWithLabel {
        // For sites [A, B], where A has count 3 and B is missing from siteItems, the cluster count
        // is 3 + 0 = 3.
        val sitesCount = cluster.sitesIds.sumBy { siteWithCount(siteItems, it) }
        return FilterableItemWithLabel(cluster.sitesIds.joinToString(separator = ";"), cluster.label, sitesCount)
    }

    // Find the total number of items for a site
    private fun siteWithCount(siteItems: List<FilterableItemWithLabel>?, siteId: String): Int {
        // A null list or an id that is not listed counts as 0.
        return siteItems?.find { it.id == siteId }?.count ?: 0
    }

    // CLUSTERS AND SITES

    override fun showClustersAndSites(clusters: List<Cluster>, sites: List<Site>) {
        // Only stored here; they are used by the next loadPage with an uninitiated filter and by
        // the next showFilters.
        this.clusters = clusters
        this.sites = sites
    }

    // RESULT PRESENTATION

    override fun showOffers(offers: List<Offer>?) {
        // Null offers add nothing, but the list is still pushed to the adapter and the filter menu
        // is still shown.
        offers?.let {
            val notifiedOffersIds = mSessionManager.validationNotificationIds
            // An offer is flagged when its id is in the session's validation notification ids.
            it.forEach { offer -> offer.isNotified = offer.id in notifiedOffersIds }

            offerItems.addAll(it)
        }
        // The full accumulated list goes to the adapter together with the current text criterion.
        mOfferAdapter.setItems(offerItems, filter.textCriterion)
        filterMenuItem?.isVisible = true
    }

    /*
     * Sets the total number of pages.
     */
    override fun showPagination(total: Int, pagging: Int) {
        // Both values go to the scroll listener unchanged.
        endlessRecyclerViewScrollListener.setPageInfo(total, pagging)
    }

    override fun showLoadError(loadError: Boolean) {
        // Stops the swipe spinner and shows no rows.
        binding.refreshLayout.isRefreshing = false
        mOfferAdapter.setItems(emptyList<Offer>(), filter.textCriterion)
    }

    // LIST

    /** Display total number of offers. */
    override fun showTotalCount(total: Int) {
        // The plural form is chosen by total, and total is then formatted into it, so the text
        // always matches the count.
        binding.emptyText.text = resources.getQuantityString(R.plurals.noSearchValidationOffer, total).let {
            String.format(it, total)
        }
        binding.emptyText.visibility = View.VISIBLE
        binding.refreshLayout.isRefreshing = false
    }

    /** Open the offer sheet to display it. */
    fun openOfferSheet(offerId: String) {
        // Request code 100 is never checked by itself; the result is handled only through the
        // refresh extra in onActivityResult.
        startActivityForResult(Intent(this, TorraLioSheetActivity::class.java).apply {
            putExtra("offer.id", offerId)
        }, 100)
    }

    // ACTIVITY RESULT

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh extra is checked first, whatever the request code. A filter result from
        // request 71 is applied only when no refresh was asked for.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (data?.getBooleanExtra("activity.refresh", false) == true) {
                loadPage(firstPage, false)
            }
            else if (requestCode == 71) {
                (data?.getParcelableExtra<TorraLioFilter?>("torraLio.list.filter"))?.let {
                    // The returned filter replaces the whole current one, including its statuses,
                    // sites, clusters and text criterion.
                    filter = it
                    loadPage(firstPage, false)
                }
            }
        }
    }

    // MENU

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_search_filter, menu)

        // The filter item stays hidden until showOffers first runs.
        filterMenuItem = menu.findItem(R.id.menu_filters)
        filterMenuItem?.isVisible = false

        setupSearch(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filters) {
            // The current filter goes out under the same key that onActivityResult reads when
            // request 71 returns.
            startActivityForResult(Intent(this, TorraLioFilterActivity::class.java).apply {
                putExtra("torraLio.list.filter", filter)
            }, 71)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // SEARCH

    /** Update text search and refresh list. */
    private fun setupSearch(menu: Menu) {
        // The search menu item's action view is cast to SearchView.
        val sv = menu.findItem(R.id.menu_search).actionView as SearchView
        sv.queryHint = resources.getString(R.string.generic_search)
        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Searching happens only on submit; clearing focus closes the keyboard before the
                // reload.
                filter.textCriterion = query
                sv.clearFocus()
                loadPage(firstPage, false)
                return true
            }

            // Typing alone triggers no reload.
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }
        })
        // Closing the search view clears the criterion and reloads.
        sv.setOnCloseListener { clearSearch() }
    }

    /** Reset text search and refresh list. */
    private fun clearSearch(): Boolean {
        filter.textCriterion = ""
        loadPage(firstPage, false)
        // Returning false lets SearchView carry out its default close behaviour.
        return false
    }

    /**
     * handleOfferView ignores its view argument and uses only the offer id.
     */
    companion object {
        /** A tap on an offer row opens its sheet. */
        @JvmStatic
        fun handleOfferView(activity: TorraLioActivity, offer: Offer, view: View) = activity.openOfferSheet(offer.id)

        // The app.torralio adapters hand a Kotlin function to java.util.function through these.
        @JvmStatic fun applyFunctionA(target: Function1<Any?, Any?>, p1: Any?) = target(p1)
        /**
         * Each of these invokes target with p1 and returns its result unchanged.
         */
        @JvmStatic fun applyFunctionC(target: Function1<Any?, Any?>, p1: Any?) = target(p1)
        @JvmStatic fun applyFunctionE(target: Function1<Any?, Any?>, p1: Any?) = target(p1)
        @JvmStatic fun applyFunctionF(target: Function1<Any?, Any?>, p1: Any?) = target(p1)
        @JvmStatic fun applyFunctionH(target: Function1<Any?, Any?>, p1: Any?) = target(p1)
        @JvmStatic fun applyFunctionI(target: Function1<Any?, Any?>, p1: Any?) = target(p1)
        @JvmStatic fun applyFunctionP(target: Function1<Any?, Any?>, p1: Any?) = target(p1)
        /**
         * Same pattern for predicates: target is invoked with p1 and its Boolean is returned.
         */
        @JvmStatic fun testPredicateC(target: Function1<Any?, Boolean>, p1: Any?) = target(p1)
        @JvmStatic fun testPredicateD(target: Function1<Any?, Boolean>, p1: Any?) = target(p1)
        @JvmStatic fun testPredicateK(target: Function1<Any?, Boolean>, p1: Any?) = target(p1)
        @JvmStatic fun testPredicateV(target: Function1<Any?, Boolean>, p1: Any?) = target(p1)
        @JvmStatic fun testPredicateY(target: Function1<Any?, Boolean>, p1: Any?) = target(p1)
    }
}

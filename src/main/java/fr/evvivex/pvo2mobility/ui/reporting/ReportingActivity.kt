/*
 * Shows a reporting dashboard: it builds a ReportingFilter from the session's selected sites and
 * clusters, asks the presenter for every report, and fills charts and text fields as the presenter
 * calls back through the ReportingView methods. The filter and the four grouping strings are the
 * shared state. loadData reads them, while the scope buttons and the filter screen change them and
 * then reload. The filter travels as a Parcelable extra under "reporting.filter" to the filter and
 * seller screens, and a filter returned with request code 130 replaces the current one. Five of
 * the seven show methods also stop the swipe-refresh spinner.
 */
package fr.evvivex.pvo2mobility.ui.reporting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.core.content.ContextCompat
import app.data.DataRepository
import app.data.SessionManager
import app.binding.SwipeListBinding
import app.util.PricingUtils
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.enumeration.Channel
import fr.evvivex.pvo2mobility.data.app.model.Cluster
import fr.evvivex.pvo2mobility.data.app.model.Site
import fr.evvivex.pvo2mobility.data.app.model.filter.ReportingFilter
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAgeDistributionBySiteDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAverageVehiclePriceDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingInputForecastDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingSoldVehiclesPerfDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockChannelDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockCompoDto
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter
import fr.evvivex.pvo2mobility.ui.reporting.filter.ReportingFilterActivity
import fr.evvivex.pvo2mobility.ui.reporting.seller.SellerPerfActivity
import java.text.NumberFormat
import javax.inject.Inject
import app.reporting.presenter.ReportingPresenter
import app.reporting.presenter.ReportingView
import app.util.ListUtils
import fr.evvivex.pvo2mobility.ui.reporting.ReportingCharts.companion as ReportingCharts

/**
 * Serves both as the Android screen and as the ReportingView the presenter writes to. newPresenter
 * builds the presenter from the injected repository.
 */
class ReportingActivity : BaseActivityWithPresenter<ReportingPresenter>(), ReportingView {
    /**
     * Set in onCreate before any view is touched. setupCharts and every show method read it, so a
     * call made before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SwipeListBinding

    /**
     * Both injected fields are filled by injectReporting at the top of onCreate, so they are set
     * before trackPageDisplay and the presenter use them.
     */
    @Inject
    lateinit var dataProvider: DataRepository
    @Inject
    lateinit var mSessionManager: SessionManager

    /**
     * The whole object is replaced when the filter screen returns one. Its initiated flag decides
     * whether loadData preselects sites and clusters from the session.
     */
    private var filter: ReportingFilter = ReportingFilter()
    /**
     * Each grouping string is sent to the presenter as "month" or "year". In this class only
     * perfGroupBy and purchasePriceGroupBy are reassigned, by the scope buttons, and stockSortBy
     * and ageGroupBySelected keep their start values.
     */
    private var perfGroupBy = "month"
    private var clusters: List<Cluster> = ArrayList()
    private var purchasePriceGroupBy = "month"
    private var stockSortBy = "month"
    private var ageGroupBySelected = "year"

    /**
     * A filter that is not yet initiated gets sites and clusters taken from the session ids,
     * turned into items and sorted by label. An initiated filter is sent unchanged. A null or
     * empty session list selects nothing.
     */
    private fun loadData() {
        if (!filter.initiated) {
            val items = mSessionManager.selectedSitesIds
            // Example: session ids ["3", "7"] and returned sites 3, 5 and 7 give items for 3 and 7
            // only, ordered by their labels.
            filter.sites = presenter.getFilteredSitesByRight("MOBILE.REPORTING", "YES")
                    .filter { s: Site -> isSiteSelected(items, s) }
                    .map { site: Site -> siteToItem(site) }
                    .sortedBy { item: FilterableItemWithLabel -> getItemLabel(item) }

            val ids = mSessionManager.selectedClustersIds
            // clusters starts empty and is only replaced by displayClustersAndSites, so no cluster is
            // preselected until that has run.
            filter.clusters = clusters
                    .filter { c: Cluster -> isClusterSelected(ids, c) }
                    .map { cluster: Cluster -> clusterToItem(cluster) }
                    .sortedBy { item: FilterableItemWithLabel -> getItemLabelOf(item) }
        }
        // This runs on every path, so each refresh sends the current filter and all four grouping
        // strings in this fixed order.
        presenter.loadAllReports(filter, perfGroupBy, purchasePriceGroupBy, ageGroupBySelected, stockSortBy)
    }

    private fun siteToItem(s: Site) = FilterableItemWithLabel(s.siteId, s.label, 0)
    /**
     * list!! is reached only when the null-or-empty check is false, because && short-circuits.
     */
    private fun isSiteSelected(list: List<String>?, s: Site) = !ListUtils.isNullOrEmpty(list) && list!!.contains(s.siteId)
    /**
     * A cluster's item id is its site ids joined with ";", so ["12", "15"] gives "12;15".
     * displayClustersAndSites and isClusterSelected build the same string, and the order of sitesIds
     * must match for selection to work.
     */
    private fun clusterToItem(c: Cluster) =
            FilterableItemWithLabel(TextUtils.join(";", c.sitesIds), c.label, 0)

    private fun isClusterSelected(list: List<String>?, it: Cluster) =
            !ListUtils.isNullOrEmpty(list) && list!!.contains(TextUtils.join(";", it.sitesIds))

    private fun getItemLabelOf(item: FilterableItemWithLabel): String = item.label
    private fun getItemLabel(item: FilterableItemWithLabel): String = item.label

    /**
     * The three charts are styled once here and the two month/year toggles are wired up. Each
     * toggle stores its choice before reloading its single report, so a later full loadData keeps
     * that choice.
     */
    private fun setupCharts() {
        ReportingCharts.stylePieChart(binding.actionSection.chart, this)
        ReportingCharts.styleAgeChart(binding.headerSection.barChart, this)
        ReportingCharts.styleDonutChart(binding.sortSection.inputForecastChart, this)
        bindScopeButtons(binding.sortSection.inputForecastMonthButton, binding.sortSection.inputForecastYearButton) {
            perfGroupBy = it
            presenter.loadInputForecast(filter, it)
        }
        bindScopeButtons(binding.filterSection.averageVehiclePriceMonthButton, binding.filterSection.averageVehiclePriceYearButton) {
            purchasePriceGroupBy = it
            presenter.loadAverageVehiclePrice(filter, it)
        }
        // Hands the current filter to the seller screen. No result is read back from it.
        binding.emptyState.sellerPerfButton.setOnClickListener {
            val i = Intent(this, SellerPerfActivity::class.java)
            i.putExtra("reporting.filter", filter)
            startActivity(i)
        }
    }

    /**
     * Makes two buttons act as a toggle. The pressed one gets inverse text on profitGreen, the
     * other gets primary text on backgroundColorSecondary, and then onSelected receives "month" or
     * "year". Pressing the button that is already selected still calls onSelected, so it reloads
     * again.
     */
    private fun bindScopeButtons(monthButton: Button, yearButton: Button, onSelected: (String) -> Unit) {
        monthButton.setOnClickListener {
            monthButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textColorPrimaryInverse))
            yearButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textColorPrimary))
            monthButton.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.profitGreen))
            yearButton.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.backgroundColorSecondary))
            onSelected("month")
        }
        yearButton.setOnClickListener {
            yearButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textColorPrimaryInverse))
            monthButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textColorPrimary))
            monthButton.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.backgroundColorSecondary))
            yearButton.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.profitGreen))
            onSelected("year")
        }
    }

    /**
     * A swipe reloads every report through loadData, not only the one whose toggle changed.
     */
    private fun refreshFromSwipe() {
        loadData()
    }

    override fun newPresenter() = ReportingPresenter(this, dataProvider)

    /**
     * Injection comes first because trackPageDisplay on the next line uses mSessionManager. The
     * binding must be inflated before setupCharts and loadData touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Pvo2Application.instance.repository.injectReporting(this)
        mSessionManager.trackPageDisplay("reporting_home", "reporting", "reporting")
        super.onCreate(savedInstanceState)
        binding = SwipeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is what fills the clusters list and filter.available through displayClustersAndSites.
        // loadData below reads clusters, so this call stays ahead of it.
        presenter.showClustersAndSites()
        binding.swipeRefresh.setOnRefreshListener { refreshFromSwipe() }
        setupCharts()
        loadData()
        checkNotificationPermission(false)
    }

    /**
     * Reuses the main menu with its action_switch item hidden. Returning true lets the menu show.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_main, menu)
        menu.findItem(R.id.action_switch).isVisible = false
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // Request code 130 must match the check in onActivityResult, or the returned
                // filter is ignored.
                R.id.action_filter -> {
                    val s = Intent(this, ReportingFilterActivity::class.java)
                    s.putExtra("reporting.filter", filter)
                    startActivityForResult(s, 130)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * A cancel, another request code, missing data or a missing extra leaves the current filter in
     * place. Only a non-null filter replaces it and reloads. loadData then preselects from the
     * session only if that filter's initiated flag is false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && 130 == requestCode && data != null) {
            val f: ReportingFilter? = data.getParcelableExtra("reporting.filter")
            f?.let {
                filter = it
                loadData()
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.swipeRefresh.isRefreshing = loading
    }

    /**
     * Builds the choices the filter screen offers in filter.available: sites with the
     * MOBILE.REPORTING right set to YES, clusters that contain at least one of those sites, and
     * all channels. Example: with allowed sites 3 and 7, cluster A with sites [3, 9] is kept with
     * id "3;9", and cluster B with [9] is dropped. It also stores clusters for loadData, then
     * calls filter.init().
     */
    override fun displayClustersAndSites(clusters: List<Cluster>, sites: List<Site>) {
        // An existing available set is kept and its three lists are overwritten, so a second call
        // replaces them rather than appending.
        if (filter.available == null) {
            filter.available = ReportingFilter()
        }
        this.clusters = clusters
        filter.available?.let {
            // adding sites
            it.sites = sites.filter { mSessionManager.hasSiteRightValue(it.siteId, "MOBILE.REPORTING", "YES") }.map { s: Site -> FilterableItemWithLabel(s.siteId.toString(), s.label) }

            // adding clusters
            val currentSiteIds = it.sites?.map { s -> s.id } ?: listOf()
            // Uses the same ";" join as clusterToItem, so ids chosen in the filter screen compare
            // equal to those built from the session.
            it.clusters = clusters.filter { c: Cluster -> c.sitesIds.any { cid -> currentSiteIds.contains(cid) } }.map { c: Cluster -> FilterableItemWithLabel(TextUtils.join(";", c.sitesIds), c.label) }

            // adding channels
            it.channels = Channel.values(this).map { c: Channel -> FilterableItemWithLabel(c.name, c.label) }
        }
        filter.init()
    }

    override fun showStockChannel(res: ReportingStockChannelDto) {
        ReportingCharts.bindStockChannelChart(binding.actionSection.chart, this, res)
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showInputForecast(res: ReportingInputForecastDto) {
        ReportingCharts.bindForecastChart(binding.sortSection.inputForecastChart, this, res)
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * countSt picks the plural form and also fills its placeholder. The two numbers use the
     * default locale's NumberFormat, and the 30-day count gets a "+ " prefix.
     */
    override fun showStockCompo(res: ReportingStockCompoDto) {
        binding.footerSection.secondText.text = String.format(resources.getQuantityString(R.plurals.general_count_vehicles_label, res.countSt), res.countSt)
        binding.footerSection.firstText.text = NumberFormat.getInstance().format(res.countSt)
        binding.footerSection.thirdText.text = "+ ${NumberFormat.getInstance().format(res.countPr30d)}"
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Each of the three price blocks shows a currency average, using 0.0 when the block or its
     * average is null. Its count text is reset to "-" first, so a missing nbVehicle shows "-"
     * instead of the previous value.
     */
    override fun showAverageVehiclePrice(res: ReportingAverageVehiclePriceDto) {
        binding.swipeRefresh.isRefreshing = false
        val currency = dataProvider.defaultCurrencyCode
        binding.filterSection.announcePriceValue.text = PricingUtils.formatCurrency(res.announcePrice?.priceVehicleAverage ?: 0.0, currency, Pvo2Application.getCurrentLocale(), true)
        binding.filterSection.announcePriceCount.text = "-"
        // it.toInt() chooses the plural form, while it itself fills the placeholder. For example,
        // 12 picks the form for 12 and prints 12.
        res.announcePrice?.nbVehicle?.let {
            res.announcePrice?.nbVehicle?.run {
                binding.filterSection.announcePriceCount.text = String.format(resources.getQuantityString(R.plurals.vehicles_on_sell_label, it.toInt(), it))
            }
        }

        binding.filterSection.buyingPriceValue.text = PricingUtils.formatCurrency(res.buyingPrice?.priceVehicleAverage ?: 0.0, currency, Pvo2Application.getCurrentLocale(), true)
        binding.filterSection.buyingPriceCount.text = "-"
        res.buyingPrice?.nbVehicle?.let {
            res.buyingPrice?.nbVehicle?.run {
                binding.filterSection.buyingPriceCount.text = String.format(resources.getQuantityString(R.plurals.vehicles_on_sell_label, it.toInt(), it))
            }

        }

        binding.filterSection.sellingPriceValue.text = PricingUtils.formatCurrency(res.sellingPrice?.priceVehicleAverage ?: 0.0, currency, Pvo2Application.getCurrentLocale(), true)
        binding.filterSection.sellingPriceCount.text = "-"
        res.sellingPrice?.nbVehicle?.let {
            res.sellingPrice?.nbVehicle?.run {
                binding.filterSection.sellingPriceCount.text = String.format(resources.getQuantityString(R.plurals.vehicles_on_sell_label, it.toInt(), it))
            }

        }
    }

    override fun showAgeDistribution(res: ReportingAgeDistributionBySiteDto) {
        ReportingCharts.bindAgeDistributionChart(binding.headerSection.barChart, binding.headerSection.valueText, this, res)
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * A null field sets the TextView text to null, which shows it empty. This method and
     * showSoldVehiclesMonth leave the refresh spinner as it is.
     */
    override fun showSoldVehiclesYear(res: ReportingSoldVehiclesPerfDto) {
        binding.emptyState.channelPerf.globalPerf.text = res.globalPerf?.toString()
        binding.emptyState.channelPerf.currentCount.text = res.currentPerf?.count?.toString()
        binding.emptyState.channelPerf.currentLabel.text = res.currentPerf?.libelle
        binding.emptyState.channelPerf.previousCount.text = res.previousPerf?.count?.toString()
        binding.emptyState.channelPerf.previousLabel.text = res.previousPerf?.libelle
    }

    /**
     * Month labels are looked up by resource name, so a libelle "x" resolves month_label_x at
     * runtime and a null libelle gives month_label_null. When no such string exists, getIdentifier
     * returns 0 and getString throws Resources.NotFoundException.
     */
    override fun showSoldVehiclesMonth(res: ReportingSoldVehiclesPerfDto) {
        binding.emptyState.monthlyPerf.globalPerf.text = res.globalPerf?.toString()

        binding.emptyState.monthlyPerf.currentCount.text = res.currentPerf?.count?.toString()
        binding.emptyState.monthlyPerf.currentLabel.text = getString(resources.getIdentifier("month_label_${res.currentPerf?.libelle}", "string", applicationContext.packageName))
        binding.emptyState.monthlyPerf.previousCount.text = res.previousPerf?.count?.toString()
        binding.emptyState.monthlyPerf.previousLabel.text = getString(resources.getIdentifier("month_label_${res.previousPerf?.libelle}", "string", applicationContext.packageName))
    }
}

/*
 * Lets the user pick clusters, sites and channels for a reporting filter received through the
 * intent and returns the edited filter as the activity result. Each spinner lists the filter's
 * available items, preselects those whose ids match the current choice, and copies its selection
 * back into the filter on change. A shared `initiated` flag on the filter gates cross-clearing:
 * changing clusters clears sites and vice versa only while it is true. Cluster and site choices
 * are also saved as id sets in the session manager.
 */
package fr.evvivex.pvo2mobility.ui.reporting.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import app.binding.MultiSpinnerFormBinding
import app.data.SessionManager
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.model.filter.ReportingFilter
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import fr.evvivex.pvo2mobility.ui.base.BaseActivity
import app.util.ActionBinder
import javax.inject.Inject

/**
 * Screen for selecting the cluster/site/channel reporting filter.
 * The chosen filter is returned as the "reporting.filter" result extra.
 */
class ReportingFilterActivity : BaseActivity() {

    /**
     * Filled by the injection call at the very start of onCreate, which must run before this is
     * first used for tracking.
     */
    @Inject lateinit var mSessionManager: SessionManager

    /**
     * Stays an empty default when the intent carries no "reporting.filter" extra.
     */
    private var filter = ReportingFilter()

    private lateinit var binding: MultiSpinnerFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Inject dependencies
        Pvo2Application.instance.repository.injectReportingFilter(this)

        // Statistics
        mSessionManager.trackPageDisplay("reporting_filter", "reporting/filter", "reporting")
        super.onCreate(savedInstanceState)

        binding = MultiSpinnerFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getParcelableExtra<ReportingFilter>("reporting.filter")?.let { filter = it }
        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.reset_save, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_reset -> {
                // Forcing the flag off makes the next call copy every available channel into the
                // selection; clusters and sites are left as they are.
                filter.initiated = false
                resetChannelsFromAvailable()
                submitResult()
                onBackPressed()
            }
            R.id.action_save -> {
                // No reading of the spinners is needed here, because the apply callbacks have
                // already written each change into the filter.
                submitResult()
                onBackPressed()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    private fun applyChannels() {
        filter.channels = binding.reportingFilterChannels.selectedItems.map { it as FilterableItemWithLabel }
    }

    /**
     * Matches by id rather than by object equality, so items parcelled in the extra still match
     * the available list.
     */
    private fun hasMatchingChannel(o: Any?): Boolean =
            filter.channels.any { it.id == (o as FilterableItemWithLabel).id }

    private fun resetChannelsFromAvailable() {
        // A filter arriving with the flag false gets all available channels selected. A previously
        // returned filter, parcelled after the flag turned true, keeps its channel choice.
        if (!filter.initiated) {
            filter.available?.channels?.let { filter.channels = it }
        }
        // Cross-clearing stays off during setup until the delayed reset in initialize turns it
        // back on.
        filter.initiated = false
    }

    private fun initialize() {
        resetChannelsFromAvailable()

        bindSpinners()

        // After 250 ms the callbacks from the initial spinner binding have had time to run without
        // clearing the other list.
        Handler(Looper.getMainLooper()).postDelayed({ filter.initiated = true }, 250)
    }

    private fun submitResult() {
        Intent().also { intent ->
            intent.putExtra("reporting.filter", filter)
            // Only sets the result; each caller closes the screen afterwards with onBackPressed.
            setResult(RESULT_OK, intent)
        }
    }

    private fun bindSpinners() {
        // A missing available list leaves that spinner unpopulated.
        filter.available?.clusters?.let {
            binding.reportingFilterClusters.setItems(ArrayAdapter(this, R.layout.list_item_multispinner_action, it)) { o -> hasMatchingCluster(o) }
        }
        filter.available?.sites?.let {
            binding.reportingFilterSites.setItems(ArrayAdapter(this, R.layout.list_item_multispinner_action, it)) { o -> hasMatchingSite(o) }
        }
        filter.available?.channels?.let {
            binding.reportingFilterChannels.setItems(ArrayAdapter(this, R.layout.list_item_multispinner_action, it)) { o -> hasMatchingChannel(o) }
        }
        with(ActionBinder) {
            bind(binding.reportingFilterClusters) { applyClusters() }
            bind(binding.reportingFilterSites) { applySites() }
            bind(binding.reportingFilterChannels) { applyChannels() }
        }
    }

    private fun applyClusters() {
        filter.clusters = binding.reportingFilterClusters.selectedItems.map { it as FilterableItemWithLabel }
        // Converting to a set collapses duplicate ids.
        mSessionManager.saveSelectedClustersIds(
                binding.reportingFilterClusters.selectedItems.map { (it as FilterableItemWithLabel).id }.toSet())
        if (filter.initiated) {
            // Clear the sites while pausing cross-resets until the change settles
            filter.initiated = false
            binding.reportingFilterSites.clearSelection()
            Handler(Looper.getMainLooper()).postDelayed({
                filter.initiated = true
            }, 250)
        }
    }

    private fun hasMatchingCluster(o: Any?): Boolean =
            filter.clusters.any { it.id == (o as FilterableItemWithLabel).id }

    private fun applySites() {
        filter.sites = binding.reportingFilterSites.selectedItems.map { it as FilterableItemWithLabel }
        mSessionManager.saveSelectedSitesIds(
                binding.reportingFilterSites.selectedItems.map { (it as FilterableItemWithLabel).id }.toSet())
        if (filter.initiated) {
            // Clear the clusters while pausing cross-resets until the change settles
            filter.initiated = false
            // Mirrors applyClusters: clearing clusters while the flag is off keeps the resulting
            // change from clearing sites again.
            binding.reportingFilterClusters.clearSelection()
            Handler(Looper.getMainLooper()).postDelayed({
                filter.initiated = true
            }, 250)
        }
    }

    /**
     * Preselection predicate for sites; the cast fails for any item that is not a
     * FilterableItemWithLabel.
     */
    private fun hasMatchingSite(o: Any?): Boolean =
            filter.sites.any { it.id == (o as FilterableItemWithLabel).id }
}

/*
 * Lets the user pick clusters, sites, statuses and affected users for a list filter, then hands
 * the edited filter back to the caller as an activity result. onCreate injects dependencies, reads
 * the incoming TorraLioFilter from the intent (or starts an empty one), and initializeFilter fills
 * the four multi-select views through populateSpinners. Every selection change writes into the one
 * shared filter object; cluster and site changes also store their ids in SessionManager and clear
 * each other, guarded by the initiated flag. Save and reset put the filter into the result intent
 * before closing.
 */
package fr.evvivex.pvo2mobility.ui.torraLio.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import app.binding.MultiSelectFiltersBinding
import app.data.SessionManager
import app.util.ActionBinder
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatusFilter
import fr.evvivex.pvo2mobility.data.app.model.filter.TorraLioFilter
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import fr.evvivex.pvo2mobility.ui.base.BaseActivity
import javax.inject.Inject

class TorraLioFilterActivity : BaseActivity() {

    @Inject
    lateinit var mSessionManager: SessionManager
    private lateinit var binding: MultiSelectFiltersBinding
    /**
     * Shared state that every selection listener edits; it is set in onCreate before
     * populateSpinners runs and replaced by an empty filter on reset.
     */
    private var filter: TorraLioFilter? = null

    fun populateSpinners() {
        if (filter?.available?.clusters != null) {
            // The second argument decides whether an item starts checked: true when a selected
            // cluster has the same id. It gives null, not false, when filter.clusters is null.
            binding.torraLioFilterClusters.setItems(
                ArrayAdapter(
                    this,
                    R.layout.spinner_item_layout,
                    filter?.available?.clusters ?: emptyList()
                )
            ) { item ->
                filter?.clusters?.stream()?.filter { it.id == (item as FilterableItemWithLabel).id }?.findFirst()?.isPresent
            }
        }
        if (filter?.available?.sites != null) {
            binding.torraLioFilterSites.setItems(
                ArrayAdapter(
                    this,
                    R.layout.spinner_item_layout,
                    filter?.available?.sites ?: emptyList()
                )
            ) { item ->
                filter?.sites?.stream()?.filter { it.id == (item as FilterableItemWithLabel).id }?.findFirst()?.isPresent
            }
        }
        if (filter?.available?.statuses != null) {
            // The status choices come from TorraLioStatusFilter, not from available.statuses,
            // which only decides whether this view is filled. Each entry uses the enum name as id
            // and its label as text.
            val statusLabels = TorraLioStatusFilter.values(this).map { FilterableItemWithLabel(it.name, it.label, -1) }
            binding.torraLioFilterStatus.setItems(
                ArrayAdapter(
                    this,
                    R.layout.spinner_item_layout,
                    statusLabels
                )
            ) { item ->
                filter?.statuses?.stream()?.filter { it.id == (item as FilterableItemWithLabel).id }?.findFirst()?.isPresent
            }
        }
        if (filter?.available?.affectedUsers != null) {
            binding.torraLioFilterAffectedUser.setItems(
                ArrayAdapter(
                    this,
                    R.layout.spinner_item_layout,
                    filter?.available?.affectedUsers ?: emptyList()
                )
            ) { item ->
                filter?.affectedUsers?.stream()?.filter { it.id == (item as FilterableItemWithLabel).id }?.findFirst()?.isPresent
            }
        }
        // Selecting clusters resets the sites, and the other way round
        ActionBinder.bind(binding.torraLioFilterClusters) {
            filter?.clusters = binding.torraLioFilterClusters.selectedItems.map { it as FilterableItemWithLabel }
            // Ids are saved as a set, so duplicate selections collapse to one entry.
            mSessionManager.saveSelectedClustersIds(binding.torraLioFilterClusters.selectedItems.map { (it as FilterableItemWithLabel).id}.toSet())
            // Clearing the opposite list happens only while initiated is true. The flag drops to
            // false first, so if clearing the sites fires the sites listener, that listener leaves
            // the clusters alone. This avoids a back-and-forth loop. The flag returns to true 250
            // ms later.
            if (filter?.initiated == true) {
                filter?.initiated = false
                binding.torraLioFilterSites.clearSelection()
                Handler(Looper.getMainLooper()).postDelayed({
                    filter?.initiated = true
                }, 250)
            }
        }
        ActionBinder.bind(binding.torraLioFilterSites) {
            filter?.sites = binding.torraLioFilterSites.selectedItems.map { it as FilterableItemWithLabel }
            mSessionManager.saveSelectedSitesIds(binding.torraLioFilterSites.selectedItems.map { (it as FilterableItemWithLabel).id}.toSet())
            if (filter?.initiated == true) {
                filter?.initiated = false
                binding.torraLioFilterClusters.clearSelection()
                Handler(Looper.getMainLooper()).postDelayed({
                    filter?.initiated = true
                }, 250)
            }
        }
        // Statuses and affected users update only the filter: no session storage and no clearing
        // of another list.
        ActionBinder.bind(binding.torraLioFilterStatus) {
            filter?.statuses = binding.torraLioFilterStatus.selectedItems.map { it as FilterableItemWithLabel }
        }
        ActionBinder.bind(binding.torraLioFilterAffectedUser) {
            filter?.affectedUsers = binding.torraLioFilterAffectedUser.selectedItems.map { it as FilterableItemWithLabel }
        }
    }

    /**
     * Injection comes first because the page tracking call below reads the lateinit
     * mSessionManager, which would throw if read before injection.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        // Dependency Injection
        Pvo2Application.instance.repository.injectTorraLioFilter(this)

        // Analytics
        mSessionManager.trackPageDisplay("offer_filter", "offer/filter", "offer")

        super.onCreate(savedInstanceState)

        binding = MultiSelectFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to a fresh TorraLioFilter when the extra is absent, so filter is not null
        // from here on.
        filter = intent.getParcelableExtra("torraLio.list.filter") ?: TorraLioFilter()

        // Must run after binding is inflated and filter is set, since populateSpinners reads both.
        initializeFilter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    /**
     * Returns true for every item, including the else branch, because the result of super is
     * discarded. Home leaves without calling setResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_filter_save -> {
                // The result is set before onBackPressed so it is already in place when the
                // activity closes.
                returnFilterResult()

                onBackPressed()
            }
            R.id.action_filter_reset -> {
                // Reset sends back an empty filter at once without refilling the views.
                filter = TorraLioFilter()
                returnFilterResult()

                onBackPressed()
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun initializeFilter() {
        // Keeps initiated false while the views are filled, so selections made during setup do not
        // clear the other list. It becomes true again 250 ms later on the main looper.
        filter?.initiated = false
        populateSpinners()
        // Mark the filter as initiated again after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            filter?.initiated = true
        }, 250)
    }

    private fun returnFilterResult() {
        val intent = Intent()

        // Uses the same key that onCreate reads, so the caller gets the filter back in the same
        // slot it sent it in.
        intent.putExtra("torraLio.list.filter", filter)

        setResult(RESULT_OK, intent)
    }

}

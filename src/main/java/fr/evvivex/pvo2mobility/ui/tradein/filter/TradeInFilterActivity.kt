/*
 * Lets the user narrow a trade-in list by clusters, sites and sellers, and hands the edited filter
 * back to the caller. A TradeInFilter arrives in the intent extra "tradeIn.list.filter" and is
 * shown through three multi-select spinners. Each spinner's selection callback writes its picks
 * back into that same filter object, and cluster and site picks are also saved as id sets in the
 * session. Clusters and sites exclude each other: choosing one clears the other, with the filter's
 * initiated flag off for 250 ms so the clear does not bounce back.
 */
package fr.evvivex.pvo2mobility.ui.tradein.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter

import app.binding.FilterSpinnersBinding
import app.data.SessionManager
import app.util.ActionBinder

import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.model.filter.TradeInFilter
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import fr.evvivex.pvo2mobility.ui.base.BaseActivity

import java.util.stream.Collectors

import javax.inject.Inject

class TradeInFilterActivity : BaseActivity() {
    @Inject lateinit var mSessionManager: SessionManager
    private lateinit var binding: FilterSpinnersBinding
    /**
     * Null only until onCreate sets it. The selection handlers change this object in place, and it
     * is the object that apply and reset send back.
     */
    private var filter: TradeInFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because mSessionManager is lateinit and is used on the next
        // line, before super.onCreate.
        Pvo2Application.instance.repository.injectTradeInFilter(this)
        mSessionManager.trackPageDisplay(
            "tradein_filter",
            "tradein/filter",
            "tradein",
        )
        super.onCreate(savedInstanceState)
        binding = FilterSpinnersBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // A missing extra falls back to a default TradeInFilter, so filter is non-null from here
        // on.
        filter = intent.getParcelableExtra("tradeIn.list.filter")
        if (filter == null) {
            filter = TradeInFilter()
        }
        // initiated stays false while the spinners are filled and for 250 ms after. Selection
        // callbacks in that window still update the filter but do not clear the other spinner.
        filter?.initiated = false
        refreshSpinners()
        Handler(Looper.getMainLooper()).postDelayed(Runnable { filter?.initiated = true }, 250)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.apply_or_reset_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
            }

            // Sends back the filter object the handlers have been editing, then closes through
            // onBackPressed.
            R.id.applyFilterAction -> {
                val intent: Intent = Intent()
                intent.putExtra("tradeIn.list.filter", filter)
                setResult(RESULT_OK, intent)
                onBackPressed()
            }

            R.id.resetFilterAction -> {
                // Reset returns a fresh default filter at once instead of clearing the spinners in
                // place, and clears the picks saved in the session that the list seeds it from.
                filter = TradeInFilter()
                mSessionManager.saveSelectedSitesIds(emptySet())
                mSessionManager.saveSelectedClustersIds(emptySet())
                val intent2: Intent = Intent()
                intent2.putExtra("tradeIn.list.filter", filter)
                setResult(RESULT_OK, intent2)
                onBackPressed()
            }

            else -> super.onOptionsItemSelected(item)
        }
        // Returns true for every item, including those handed to super, whose result is ignored.
        return true
    }

    /**
     * Fills each spinner whose available list is non-null, then binds the three selection
     * handlers. An item starts selected when the filter's current list holds an entry with the
     * same id. For example, available sites with ids 1, 2 and 3 and filter.sites holding id 2
     * preselect only site 2. A null current list gives a null result for every item.
     */
    fun refreshSpinners() {
        if (filter?.available?.clusters != null) {
            binding.firstSpinner.setItems(
                ArrayAdapter<Any?>(
                    this,
                    2131493130,
                    filter?.available?.clusters ?: emptyList()
                )
            ) { item ->
                filter?.clusters?.stream()
                    ?.filter { it.id == (item as FilterableItemWithLabel).id }
                    ?.findFirst()
                    ?.isPresent
            }
        }
        if (filter?.available?.sites != null) {
            binding.secondSpinner.setItems(
                ArrayAdapter<Any?>(
                    this,
                    2131493130,
                    filter?.available?.sites ?: emptyList()
                )
            ) { item ->
                filter?.sites?.stream()
                    ?.filter { it.id == (item as FilterableItemWithLabel).id }
                    ?.findFirst()
                    ?.isPresent
            }
        }
        if (filter?.available?.sellers != null) {
            binding.thirdSpinner.setItems(
                ArrayAdapter<Any?>(
                    this,
                    2131493130,
                    filter?.available?.sellers ?: emptyList()
                )
            ) { item ->
                filter?.sellers?.stream()
                    ?.filter { it.id == (item as FilterableItemWithLabel).id }
                    ?.findFirst()
                    ?.isPresent
            }
        }

        // React to selection changes of each spinner
        ActionBinder.bind(
            binding.firstSpinner,
            Runnable { this.onClustersSelectionChanged() })
        ActionBinder.bind(
            binding.secondSpinner,
            Runnable { this.onSitesSelectionChanged() })
        ActionBinder.bind(
            binding.thirdSpinner,
            Runnable { this.onSellersSelectionChanged() })
    }

    /**
     * Replaces filter.clusters with the spinner's selection and saves their ids as a set, so
     * duplicate ids collapse. The session save runs even when filter is null. An item that is not
     * a FilterableItemWithLabel makes the cast throw.
     */
    private fun onClustersSelectionChanged() {
        if (filter != null) {
            filter!!.clusters =
                binding.firstSpinner.selectedItems.stream()
                    .map { it as FilterableItemWithLabel }
                    .collect(Collectors.toList())
        }
        mSessionManager.saveSelectedClustersIds(
            binding.firstSpinner.selectedItems.stream()
                .map { (it as FilterableItemWithLabel).id }
                .collect(Collectors.toSet())
        )
        // Clear the sites selection; initiated stays false meanwhile so the change does not cascade back
        if (filter != null && filter!!.initiated) {
            filter?.initiated = false
            binding.secondSpinner.clearSelection()
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { filter?.initiated = true },
                250
            )
        }
    }

    /**
     * Mirrors the cluster handler: it stores the sites and their ids, and clears the clusters
     * instead of the sites.
     */
    private fun onSitesSelectionChanged() {
        if (filter != null) {
            filter!!.sites =
                binding.secondSpinner.selectedItems.stream()
                    .map { it as FilterableItemWithLabel }
                    .collect(Collectors.toList())
        }
        mSessionManager.saveSelectedSitesIds(
            binding.secondSpinner.selectedItems.stream()
                .map { (it as FilterableItemWithLabel).id }
                .collect(Collectors.toSet())
        )
        // Clear the clusters selection; initiated stays false meanwhile so the change does not cascade back
        if (filter != null && filter!!.initiated) {
            filter?.initiated = false
            binding.firstSpinner.clearSelection()
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { filter?.initiated = true },
                250
            )
        }
    }

    /**
     * Sellers only update the filter. They are not saved to the session and do not clear any other
     * spinner.
     */
    private fun onSellersSelectionChanged() {
        if (filter != null) {
            filter!!.sellers =
                binding.thirdSpinner.selectedItems.stream()
                    .map { it as FilterableItemWithLabel }
                    .collect(Collectors.toList())
        }
    }
}

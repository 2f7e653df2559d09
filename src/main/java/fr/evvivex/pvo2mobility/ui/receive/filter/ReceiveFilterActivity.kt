/*
 * Lets the user edit a receive-list filter and hands it back as an activity result. The filter
 * comes in as an intent extra, or as a default one if the extra is missing. Its available
 * clusters, sites and statuses fill three multi-select spinners, pre-checked from its current
 * picks. Each selection change writes straight back into the filter, and cluster and site picks
 * are also saved to the session. Clusters and sites exclude each other: choosing one clears the
 * other spinner, guarded by the filter's initiated flag.
 */
package fr.evvivex.pvo2mobility.ui.receive.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter

import app.binding.MultiSelectFormBinding
import app.data.SessionManager
import app.util.ActionBinder

import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.model.filter.ReceiveFilter
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import fr.evvivex.pvo2mobility.ui.base.BaseActivity

import java.util.function.Function
import java.util.stream.Collectors
import javax.inject.Inject

class ReceiveFilterActivity : BaseActivity() {
    private lateinit var binding: MultiSelectFormBinding

    /**
     * Working copy edited in place by every listener; it is set before any listener runs, since a
     * missing extra falls back to a default filter.
     */
    private var receiveFilter: ReceiveFilter? = null
    @Inject lateinit var mSessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because the next line already uses mSessionManager.
        Pvo2Application.instance.repository.injectReceiveFilter(
            this
        )
        mSessionManager.trackPageDisplay("receive_filter", "receive/filter", "receive")
        super.onCreate(savedInstanceState)
        binding = MultiSelectFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Same key that returnResult writes, so the caller gets the filter back under the key it
        // sent it.
        receiveFilter = getIntent().getParcelableExtra<ReceiveFilter>("receive.list.filter")
            ?: ReceiveFilter()
        initViews()
    }

    private fun initViews() {
        // Kept false while the spinners and checkbox are filled, so selection callbacks fired by
        // this setup don't clear the opposite spinner; it is raised again 250 ms later on the main
        // looper.
        receiveFilter?.initiated = false
        bindSpinners()
        // The next-days flag lives both in the available block and in the filter itself, and each
        // click sets both to the same value.
        binding.agreeCheckBox.setOnClickListener { view ->
            receiveFilter?.available?.toReceiveNextDays = binding.agreeCheckBox.isChecked
            receiveFilter?.toReceiveNextDays = binding.agreeCheckBox.isChecked
        }
        // Set after the listener is attached, but setting isChecked from code does not fire a
        // click listener, so nothing is written back here.
        binding.agreeCheckBox.isChecked = receiveFilter?.toReceiveNextDays!!
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable { receiveFilter?.initiated = true },
            250
        )
    }

    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("receive.list.filter", receiveFilter)
        // Only sets the result; each caller closes the screen right after.
        setResult(RESULT_OK, intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        getMenuInflater().inflate(R.menu.receive_filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter_refresh -> {
                // Reset returns a fresh default filter, which also drops the available lists, and
                // clears the picks saved in the session that the list seeds it from.
                receiveFilter = ReceiveFilter()
                mSessionManager.saveSelectedSitesIds(emptySet())
                mSessionManager.saveSelectedClustersIds(emptySet())
                returnResult()
                this@ReceiveFilterActivity.onBackPressed()
            }
            R.id.filter_apply -> {
                returnResult()
                onBackPressed()
            }
            // Home closes without calling returnResult, so the caller receives no edited filter.
            android.R.id.home -> this.onBackPressed()
            else -> super.onOptionsItemSelected(item)
        }
        // Returns true for every branch, whatever super returned in the fallback case.
        return true
    }

    /**
     * An available list that is null leaves its spinner unfilled. For example, an available
     * cluster with id "C2" starts checked when filter.clusters holds an item with id "C2". If
     * filter.clusters is null, the predicate yields null instead of false.
     */
    fun bindSpinners() {
        // Each spinner pre-selects the items whose id is already held by the filter
        if (receiveFilter?.available?.clusters != null) binding.firstSpinner.setItems(
            ArrayAdapter<FilterableItemWithLabel?>(
                this,
                R.layout.multi_select_dialog_item,
                receiveFilter?.available?.clusters ?: emptyList()
            )
        ) { item ->
            receiveFilter?.clusters?.stream()
                ?.filter { it.id == (item as FilterableItemWithLabel).id }
                ?.findFirst()?.isPresent
        }
        if (receiveFilter?.available?.sites != null) binding.secondSpinner.setItems(
            ArrayAdapter<FilterableItemWithLabel?>(
                this,
                R.layout.multi_select_dialog_item,
                receiveFilter?.available?.sites ?: emptyList()
            )
        ) { item ->
            receiveFilter?.sites?.stream()
                ?.filter { it.id == (item as FilterableItemWithLabel).id }
                ?.findFirst()?.isPresent
        }
        if (receiveFilter?.available?.status != null) binding.thirdSpinner.setItems(
            ArrayAdapter<FilterableItemWithLabel?>(
                this,
                R.layout.multi_select_dialog_item,
                receiveFilter?.available?.status ?: emptyList()
            )
        ) { item ->
            receiveFilter?.status?.stream()
                ?.filter { it.id == (item as FilterableItemWithLabel).id }
                ?.findFirst()?.isPresent
        }
        // Listeners are attached after the items are set, and each handler copies the spinner's
        // whole current selection into the filter.
        ActionBinder
            .register(binding.firstSpinner) { onClustersSelectionChanged() }
        ActionBinder
            .register(binding.secondSpinner) { onSitesSelectionChanged() }
        ActionBinder
            .register(binding.thirdSpinner) { onStatusSelectionChanged() }
    }

    private fun onStatusSelectionChanged() {
        // Status picks are kept only in the filter: unlike sites and clusters, they are not saved
        // to the session and they clear nothing.
        receiveFilter?.status = binding.thirdSpinner.selectedItems.stream()
            .map<FilterableItemWithLabel>(Function { `object`: Any? ->
                `object` as FilterableItemWithLabel
            })
            .collect(Collectors.toList<FilterableItemWithLabel>())
    }

    private fun onSitesSelectionChanged() {
        receiveFilter?.sites = binding.secondSpinner.selectedItems.stream()
            .map<FilterableItemWithLabel>(Function { `object`: Any? ->
                `object` as FilterableItemWithLabel
            })
            .collect(Collectors.toList<FilterableItemWithLabel>())
        // Only the ids go to the session, collected into a set, so duplicate ids collapse.
        mSessionManager.saveSelectedSitesIds(binding.secondSpinner.selectedItems.stream()
            .map<String?>(Function { `object`: Any? -> (`object` as FilterableItemWithLabel).id })
            .collect(Collectors.toSet()))
        // Picking sites empties the cluster spinner. For example, choosing site S1 gives
        // sites=[S1], session site ids {S1} and no cluster selected. The flag drops first, so a
        // change landing within the next 250 ms, such as one caused by this clearing, doesn't in
        // turn clear the sites.
        if (receiveFilter?.initiated == true) {
            receiveFilter?.initiated = false
            binding.firstSpinner.clearSelection()
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { receiveFilter?.initiated = true },
                250
            )
        }
    }

    private fun onClustersSelectionChanged() {
        receiveFilter?.clusters = binding.firstSpinner.selectedItems.stream()
            .map<FilterableItemWithLabel>(Function { `object`: Any? -> `object` as FilterableItemWithLabel })
            .collect(Collectors.toList<FilterableItemWithLabel>())
        mSessionManager.saveSelectedClustersIds(
            binding.firstSpinner.selectedItems.stream()
                .map<String?>(Function { `object`: Any? -> (`object` as FilterableItemWithLabel).id })
                .collect(Collectors.toSet())
        )
        // Mirrors the sites handler: choosing clusters empties the site spinner under the same 250
        // ms guard.
        if (receiveFilter?.initiated == true) {
            receiveFilter?.initiated = false
            binding.secondSpinner.clearSelection()
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { receiveFilter?.initiated = true },
                250
            )
        }
    }
}

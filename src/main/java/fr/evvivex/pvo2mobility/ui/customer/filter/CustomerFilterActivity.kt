package fr.evvivex.pvo2mobility.ui.customer.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType
import fr.evvivex.pvo2mobility.data.app.model.filter.CustomerFilter
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import fr.evvivex.pvo2mobility.ui.base.BaseActivity
import app.data.SessionManager
import app.binding.MultiSpinnerFormBinding2
import app.util.ClickListenerHolder
import java.util.stream.Collectors
import javax.inject.Inject

class CustomerFilterActivity : BaseActivity() {
    /**
     * Session manager
     */
    @Inject
    lateinit var mSessionManager: SessionManager

    /**
     * Binding
     */
    private lateinit var binding: MultiSpinnerFormBinding2

    /**
     * Filter
     */
    private var filter: CustomerFilter? = null

    /**
     * OnCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the tracking call on the next line, because reading the
        // lateinit mSessionManager earlier throws UninitializedPropertyAccessException.
        Pvo2Application.instance.repository.injectCustomerFilter(this)

        mSessionManager.trackPageDisplay("customer_filter", "customer/filter", "customer")

        super.onCreate(savedInstanceState)

        // Binding
        binding = MultiSpinnerFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Filter
        filter = intent.getParcelableExtra("customer.list.filter")
        // With no extra, a default CustomerFilter is used, so every later step sees a non-null
        // filter.
        if (filter == null) {
            filter = CustomerFilter()
        }

        // Rebuilds the spinners and starts the initiated window on every creation, including
        // recreations.
        resetFilter()
    }

    /**
     * On create options menu
     *
     * @param menu Menu
     * @return true
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        // Inflate menu resource.
        menuInflater.inflate(R.menu.menu_create, menu)

        // True is needed for the inflated menu to be shown.
        return true
    }

    /**
     * On options item selected
     *
     * @param item Selected menu item
     * @return true
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_confirm_filter -> {
                // The result is set before leaving so that the finishing screen returns it to the
                // caller.
                putFilterResult()
                onBackPressed()
            }
            R.id.action_reset_filter -> {
                // Recreate new instance
                filter = CustomerFilter()
                // The reset result is a fresh CustomerFilter, so available lists and earlier
                // selections are not returned.
                putFilterResult()
                onBackPressed()
            }
            else -> super.onOptionsItemSelected(item)
        }
        // Every item counts as handled, including ones passed to the superclass.
        return true
    }

    /**
     * Populate spinners
     */
    fun populateSpinners() {
        // Spinners
        if (filter?.available?.clusters != null) {
            // The preselection check yields null, not false, when the filter has no clusters list.
            val firstAdapter: ArrayAdapter<*> = ArrayAdapter<FilterableItemWithLabel>(
                this,
                2131493130,
                filter?.available?.clusters ?: emptyList()
            )
            // An item is preselected when it is part of the filter clusters
            binding.customerFilterClusters.setItems(firstAdapter) { item ->
                filter?.clusters?.stream()
                    ?.filter { it.id == (item as FilterableItemWithLabel).id }
                    ?.findFirst()
                    ?.isPresent
            }
        }

        if (filter?.available?.sites != null) {
            val secondAdapter: ArrayAdapter<*> = ArrayAdapter<FilterableItemWithLabel>(
                this,
                2131493130,
                filter?.available?.sites ?: emptyList()
            )
            // An item is preselected when it is part of the filter sites
            binding.customerFilterSites.setItems(secondAdapter) { item ->
                filter?.sites?.stream()
                    ?.filter { it.id == (item as FilterableItemWithLabel).id }
                    ?.findFirst()
                    ?.isPresent
            }
        }

        if (filter?.available?.types != null) {
            // Types are matched by name rather than by id.
            val thirdAdapter: ArrayAdapter<*> = ArrayAdapter<Any>(
                this,
                2131493130,
                filter?.available?.types ?: emptyList()
            )
            // An item is preselected when it is part of the filter types
            binding.customerFilterTypes.setItems(thirdAdapter) { item ->
                filter?.types?.stream()
                    ?.filter { it.name == (item as CustomerType).name }
                    ?.findFirst()
                    ?.isPresent
            }
        }

        // Add click listeners on spinners
        ClickListenerHolder.bind(binding.customerFilterClusters) {
            onClustersConfirmed(this)
        }

        ClickListenerHolder.bind(binding.customerFilterSites) {
            onSitesConfirmed(this)
        }

        ClickListenerHolder.bind(binding.customerFilterTypes) {
            onTypesConfirmed(this)
        }
    }

    /**
     * On sites confirmed
     */
    private fun onSitesConfirmed(activity: CustomerFilterActivity) {
        // Selected ids are saved as a set, so duplicate ids collapse to one.
        activity.filter?.sites = activity.binding.customerFilterSites.getSelectedItems().stream()
            .map { it as FilterableItemWithLabel }
            .collect(Collectors.toList())

        // Save sites selections
        activity.mSessionManager.saveSelectedSitesIds(
            activity.binding.customerFilterSites.getSelectedItems().stream()
                .map { (it as FilterableItemWithLabel).id }
                .collect(Collectors.toSet())
        )

        // Clear clusters selections once the filter is initiated
        if (activity.filter?.initiated == true) {
            // Next round with next init
            activity.filter?.initiated = false

            // Clear clusters selections
            activity.binding.customerFilterClusters.clearSelection()

            // Wait a little before marking the filter as initiated again
            Handler(Looper.getMainLooper()).postDelayed({
                // Until this runs, a new sites or clusters confirmation does not clear the other
                // spinner.
                activity.filter?.initiated = true
            }, 250)
        }
    }

    /**
     * On types confirmed
     */
    private fun onTypesConfirmed(activity: CustomerFilterActivity) {
        activity.filter?.types = activity.binding.customerFilterTypes.getSelectedItems().stream()
            .map { it as CustomerType }
            .collect(Collectors.toList())
    }

    /**
     * On clusters confirmed
     */
    private fun onClustersConfirmed(activity: CustomerFilterActivity) {
        // Clusters are stored on the filter before the sites spinner is cleared below.
        activity.filter?.clusters = activity.binding.customerFilterClusters.getSelectedItems().stream()
            .map { it as FilterableItemWithLabel }
            .collect(Collectors.toList())

        // Save cluster
        activity.mSessionManager.saveSelectedClustersIds(
            activity.binding.customerFilterClusters.getSelectedItems().stream()
                .map { (it as FilterableItemWithLabel).id }
                .collect(Collectors.toSet())
        )

        // Sites depend of clusters
        // Clear sites selections once the filter is initiated
        if (activity.filter?.initiated == true) {
            // Next round with next init
            activity.filter?.initiated = false

            // Clear sites selections
            activity.binding.customerFilterSites.clearSelection()

            // Wait a little before marking the filter as initiated again
            Handler(Looper.getMainLooper()).postDelayed({
                // Within these 250 ms, clearing sites cannot clear clusters in return, even if it
                // leads to a confirmation.
                activity.filter?.initiated = true
            }, 250)
        }
    }

    /**
     * Reset filter
     */
    private fun resetFilter() {
        // Preselect all available types while the filter has not been initiated
        if (filter?.initiated == false) {
            // Without available types, the current types are kept.
            if (filter?.available?.types != null) {
                // Every available type is selected only before the filter has first been
                // initiated.
                filter?.types = filter?.available!!.types
            }
        }

        // Next round with next init
        filter?.initiated = false

        // Recreate spinners
        populateSpinners()

        // Wait a little before marking the filter as initiated again
        Handler(Looper.getMainLooper()).postDelayed({ filter?.initiated = true }, 250)
    }

    /**
     * Put filter result
     */
    private fun putFilterResult() {
        // The whole filter goes back under the same key it was read from in onCreate.
        val returnIntent = Intent()
        returnIntent.putExtra("customer.list.filter", filter)
        setResult(Activity.RESULT_OK, returnIntent)
    }
}

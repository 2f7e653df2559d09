/*
 * Lists seller performance rows for a reporting filter received from the launching screen. The
 * activity injects its dependencies, builds a list adapter backed by SellerPerfViewHolder, then
 * asks the presenter to load data. The presenter reports back through onSellersLoaded or
 * onLoadError. Every result is copied into the activity's own list, which is then handed to the
 * adapter.
 */
package fr.evvivex.pvo2mobility.ui.reporting.seller

import app.recycler.ItemListAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.DataRepository
import app.data.SessionManager
import app.binding.RecyclerListBinding
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.model.SellerPerfMonth
import fr.evvivex.pvo2mobility.data.app.model.filter.ReportingFilter
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import sellerperf.SellerPerfPresenter
import sellerperf.SellerPerfView
import app.util.ListUtils
import app.widget.ListDividerDecoration

class SellerPerfActivity :
    BaseActivityWithPresenter<SellerPerfPresenter>(),
    SellerPerfView
{
    // Also passed to the presenter and used for the adapter's default currency code, so it must be
    // injected before either is built.
    @Inject lateinit var dataProvider: DataRepository
    @Inject lateinit var mSessionManager: SessionManager

    private lateinit var binding: RecyclerListBinding
    private var adapter:ItemListAdapter<SellerPerfMonth>? = null
    private var filter: ReportingFilter = ReportingFilter()
    // Backing list handed to the adapter on every load.
    private val sellers: MutableList<SellerPerfMonth> = ArrayList()

    // Non-empty results are added to whatever the list already holds, while an empty or missing
    // result clears it. The adapter always gets the same list instance with an empty search text.
    override fun onSellersLoaded(res: List<SellerPerfMonth>) {
        if (ListUtils.isNotEmpty(res)) {
            sellers.addAll(res)
        } else {
            sellers.clear()
        }
        adapter?.setItems(sellers, "")

    }

    override fun newPresenter(): SellerPerfPresenter {
        return SellerPerfPresenter(this, dataProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run first, because the next line reads mSessionManager and newPresenter
        // reads dataProvider.
        Pvo2Application.instance.repository.injectSellerPerf(this)
        mSessionManager.trackPageDisplay("reporting_sellerperf", "reporting/sellerperf", "reporting")
        super.onCreate(savedInstanceState)

        binding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is absent, the default empty ReportingFilter built at declaration is kept.
        intent.getParcelableExtra<ReportingFilter>("reporting.filter")?.run {
            filter = this
        }

        // Shows today's date in the default locale, such as "5 March 2024".
        binding.emptyText!!.text =SimpleDateFormat("d MMMM yyyy").format(Date())
        adapter = ItemListAdapter(R.layout.item_summary, SellerPerfViewHolder::class.java, null, dataProvider.getDefaultCurrencyCode())
        val mLayoutManager = LinearLayoutManager(this)
        binding.itemList!!.layoutManager = mLayoutManager
        binding.itemList!!.adapter = adapter
        binding.itemList!!.addItemDecoration(ListDividerDecoration(this))
        // Loading starts only after the adapter is attached, so results always have a list to land
        // in.
        presenter.loadData(filter)
    }

    override fun onLoadError(loadError: Boolean) {
        hideProgressDialog()
    }
}

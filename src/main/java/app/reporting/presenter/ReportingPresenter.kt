/*
 * Fetches reporting data through the repository and pushes it to the view on the Android main
 * thread. Each loader subscribes to an Rx stream and passes its result to the matching view
 * method. On error, a loader ignores the throwable and only turns the loading state off. Each
 * Disposable goes to the base presenter through addSubscription. loadAllReports zips seven
 * requests into one array, and the combiner and the consumer must use the same index order.
 */
package app.reporting.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function7
import app.data.DataRepository
import fr.evvivex.pvo2mobility.data.app.model.Site
import fr.evvivex.pvo2mobility.data.app.model.filter.ReportingFilter
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAgeDistributionBySiteDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAverageVehiclePriceDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingInputForecastDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingSoldVehiclesPerfDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockChannelDto
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockCompoDto
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter

class ReportingPresenter(view: ReportingView, private val dataProvider: DataRepository) : BaseActivityPresenter<ReportingView>(view) {

    /**
     * This is a direct synchronous pass-through to the repository, with no scheduling.
     */
    fun getFilteredSitesByRight(rightCode: String?, siteCode: String?): MutableList<Site> {
        return dataProvider.getFilteredSitesByRight(rightCode, siteCode)
    }

    fun loadAverageVehiclePrice(filter: ReportingFilter, timeScope: String) {
        // observeOn only moves the callbacks to the main thread. The thread the request runs on is
        // whatever the repository stream uses.
        val subscribe = dataProvider.loadAverageVehiclePriceReporting(filter, timeScope).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { res -> view.showAverageVehiclePrice(res) },
                { _ -> view.setLoading(false) }
        )
        addSubscription(subscribe)
    }

    fun loadAllReports(filter: ReportingFilter,
                       inputForecastTimeScope: String,
                       averageVehiclePricetTimeScope: String,
                       vehicleSoldYearTimeScope: String,
                       vehicleSoldMonthTimeScope: String) {
        // With no site selected, fall back to all available sites
        if (filter.siteIds.isEmpty()) {
            // This mutates the caller's filter, so the fallback sites stay set on it after the
            // call. Nothing changes if available or its sites is null.
            filter.available?.sites?.let { filter.sites = it }
        }
        // zip emits only once all seven streams have emitted. A failure in any one of them ends in
        // the single error handler, so no partial set of reports is shown.
        val subscribe = Observable.zip(
                dataProvider.loadChannelDistributionReporting(filter),
                dataProvider.loadAgeDistributionReporting(filter),
                dataProvider.loadStockCompoReporting(filter),
                dataProvider.loadInputForecastReporting(filter, inputForecastTimeScope),
                dataProvider.loadAverageVehiclePriceReporting(filter, averageVehiclePricetTimeScope),
                dataProvider.loadVehicleSoldPerformanceReporting(filter, vehicleSoldMonthTimeScope),
                dataProvider.loadVehicleSoldPerformanceReporting(filter, vehicleSoldYearTimeScope),
                ReportingCombiner
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ values: Array<Any> ->
            view.showStockChannel(values[0] as ReportingStockChannelDto)
            // Each cast depends on the index order fixed by ReportingCombiner.
            view.showAgeDistribution(values[1] as ReportingAgeDistributionBySiteDto)
            view.showStockCompo(values[2] as ReportingStockCompoDto)
            view.showInputForecast(values[3] as ReportingInputForecastDto)
            view.showAverageVehiclePrice(values[4] as ReportingAverageVehiclePriceDto)
            view.showSoldVehiclesMonth(values[5] as ReportingSoldVehiclesPerfDto)
            view.showSoldVehiclesYear(values[6] as ReportingSoldVehiclesPerfDto)
        }, { _ ->
            view.setLoading(false)
        })
        addSubscription(subscribe)
    }

    fun showClustersAndSites() {
        view.displayClustersAndSites(dataProvider.clusters, dataProvider.sites)
    }

    fun loadInputForecast(filter: ReportingFilter, timeScope: String) {
        val subscribe = dataProvider.loadInputForecastReporting(filter, timeScope).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { res -> view.showInputForecast(res) },
                { _ -> view.setLoading(false) }
        )
        addSubscription(subscribe)
    }

    /**
     * Each zipped item is cast to its expected DTO type. A mismatch throws ClassCastException
     * inside zip, which reaches the error handler and calls setLoading(false).
     */
    private object ReportingCombiner : Function7<Any, Any, Any, Any, Any, Any, Any, Array<Any>> {


        override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any): Array<Any> {

            return packValues(t1 as ReportingStockChannelDto,
                    t2 as ReportingAgeDistributionBySiteDto,
                    t3 as ReportingStockCompoDto,
                    t4 as ReportingInputForecastDto,
                    t5 as ReportingAverageVehiclePriceDto,
                    t6 as ReportingSoldVehiclesPerfDto,
                    t7 as ReportingSoldVehiclesPerfDto)
        }

        /**
         * The argument order here defines the array layout that the subscriber reads by index.
         */
        fun packValues(c: ReportingStockChannelDto,
                       a: ReportingAgeDistributionBySiteDto,
                       s: ReportingStockCompoDto,
                       i: ReportingInputForecastDto,
                       av: ReportingAverageVehiclePriceDto,
                       vsm: ReportingSoldVehiclesPerfDto,
                       vsy: ReportingSoldVehiclesPerfDto): Array<Any> {
            return arrayOf<Any>(c,
                    a,
                    s,
                    i,
                    av,
                    vsm,
                    vsy)
        }
    }


}

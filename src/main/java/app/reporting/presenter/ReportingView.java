/*
 * The reporting screen as its presenter drives it: the filter choices first, then one callback per
 * report, each taking that report's DTO, plus a loading switch around the requests.
 */
package app.reporting.presenter;

import java.util.List;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAgeDistributionBySiteDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAverageVehiclePriceDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingInputForecastDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingSoldVehiclesPerfDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockChannelDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockCompoDto;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The reporting dashboard: the clusters and sites it may filter on, then each report's figures.
 */
public interface ReportingView extends BaseView {

    /**
     * Both lists arrive together, so the screen can match sites to clusters in a single pass.
     */
    void displayClustersAndSites(List<Cluster> clusters, List<Site> sites);

    /**
     * Each show method below receives the DTO of one report.
     */
    void showStockChannel(ReportingStockChannelDto res);

    void showAgeDistribution(ReportingAgeDistributionBySiteDto res);

    void showStockCompo(ReportingStockCompoDto res);

    void showInputForecast(ReportingInputForecastDto res);

    void showAverageVehiclePrice(ReportingAverageVehiclePriceDto res);

    /**
     * The monthly and yearly sold-vehicle reports share ReportingSoldVehiclesPerfDto and are told
     * apart only by which method is called.
     */
    void showSoldVehiclesMonth(ReportingSoldVehiclesPerfDto res);

    void showSoldVehiclesYear(ReportingSoldVehiclesPerfDto res);

    /**
     * true while reports are being fetched, false once they have arrived.
     */
    void setLoading(boolean loading);
}

package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.DoubleRange;
import fr.evvivex.pvo2mobility.data.app.model.IntRange;
import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * Display operations for the stock screen, added to those of BaseView.
 */
public interface StockView extends BaseView {
    void showClusters(List<VehicleList> list);

    void showPageRange(int start, int end);

    void showPageCount(int count);

    /**
     * The two IntRange arguments differ by position: one before the DoubleRange, one after.
     */
    void applyFilters(Filterable filterable, IntRange firstIntRange, DoubleRange doubleRange, IntRange secondIntRange);

    void showError(String message);

    void showItems(List<VehicleList> list);

    /**
     * Clusters, sites and labels come as three separate lists, in that order.
     */
    void showLists(List<Cluster> clusters, List<Site> sites, List<Label> labels);

    void showMessage(String message);

    /**
     * A failed load ends the waiting and empties the list.
     */
    void onLoadError(boolean showError);
}

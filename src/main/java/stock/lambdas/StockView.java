package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.DoubleRange;
import fr.evvivex.pvo2mobility.data.app.model.IntRange;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * Display operations for the stock screen, added to those of BaseView.
 */
public interface StockView extends BaseView {
    void showClusters(List list);

    void showPageRange(int start, int end);

    void showPageCount(int count);

    /**
     * The two IntRange arguments differ by position: one before the DoubleRange, one after.
     */
    void applyFilters(Filterable filterable, IntRange firstIntRange, DoubleRange doubleRange, IntRange secondIntRange);

    void showError(String message);

    void showItems(List list);

    /**
     * Sites, labels and positions come as three separate lists, in that order.
     */
    void showLists(List sites, List labels, List positions);

    void showMessage(String message);
}

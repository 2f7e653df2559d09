/*
 * Callbacks the trade-in presenter drives: paging data, counts, clusters and sites, filters,
 * items, and a load-failure flag.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface TradeInView extends BaseView {
    void showPagination(int itemCount, int pageSize);
    void showTotalCount(int totalCount);
    void showClustersAndSites(List clusters, List sites);
    void showFilters(Filterable filters);
    void showItems(List items);
    /**
     * The presenter only calls this with true, when a trade-in load fails.
     */
    void onLoadResult(boolean loadError);
}

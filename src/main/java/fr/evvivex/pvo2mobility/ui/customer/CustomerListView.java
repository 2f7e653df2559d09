package fr.evvivex.pvo2mobility.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * What CustomerListPresenter shows of the customer list: its pages, their count, and the sites
 * and clusters the filter offers.
 */
public interface CustomerListView extends BaseView {
    void showClustersAndSites(List clusters, List sites);

    void showContent(List content);

    void showFilters(Filterable filterable);

    void showPagination(int total, int pageSize);

    /**
     * false ends the loading state after a failed page.
     */
    void showLoading(boolean loading);

    void showTotal(int total);
}

package app.torralio;

import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface TorraLioView extends BaseView {

    void showClustersAndSites(List clusters, List sites);

    void showFilters(Filterable filters);

    /**
     * Receives the total item count and the page size used for the request.
     */
    void showPagination(int total, int pageSize);

    void showOffers(List offers);

    void showTotalCount(int total);
}

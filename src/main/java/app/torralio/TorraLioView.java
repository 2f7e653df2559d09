/*
 * Callbacks a screen implements so TorraLioPresenter can push clusters, sites, offers, filters,
 * paging and errors to it.
 */
package app.torralio;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface TorraLioView extends BaseView {

    void showClustersAndSites(List<Cluster> clusters, List<Site> sites);

    void showFilters(Filterable filters);

    /**
     * Receives the item total and the page size used for the request.
     */
    void showPagination(int total, int pageSize);

    void showOffers(List<Offer> offers);

    void showTotalCount(int total);

    void showLoadError(boolean loadError);
}

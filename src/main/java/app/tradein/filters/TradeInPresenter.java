/*
 * Loads trade-in data from the repository and pushes it to a TradeInView. Paged trade-ins arrive
 * asynchronously and are delivered on the Android main thread, while clusters, sites and sites by
 * right come back from direct calls. The subscription is registered with the base presenter.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.filter.TradeInFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class TradeInPresenter extends BaseActivityPresenter {
    private final DataRepository repository;

    public TradeInPresenter(TradeInView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * Feeds one page to the view in this order: pagination from the total count and a fixed page
     * size of 25, then the items, the filters and the total.
     */
    private void showPage(Pvo page) {
        int itemCount = page.getPageable().getTotal();

        // 25 items per page
        ((TradeInView) view).showPagination(itemCount, 25);
        ((TradeInView) view).showItems(page.getContent());
        ((TradeInView) view).showFilters(page.getFilterable());
        ((TradeInView) view).showTotalCount(page.getPageable().getTotal());
    }

    private void showError(Throwable error) {
        ((TradeInView) view).onLoadResult(true);
    }

    public List loadSitesByRight(String rightId, String locale){
        return repository.getFilteredSitesByRight(rightId, locale);
    }

    public void loadClustersAndSites(){
        ((TradeInView)view).showClustersAndSites(repository.getClusters(), repository.getSites());
    }

    public void loadTradeIns(TradeInFilter filter, int pageOffset){
        // The page size of 25 requested here must match the one given to showPagination, or the
        // page count shown would disagree with the data loaded.
        addSubscription(repository.getFilteredTradeIn(filter, pageOffset, 25).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPage, this::showError));
    }
}

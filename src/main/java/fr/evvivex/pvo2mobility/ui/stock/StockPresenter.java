/*
 * Connects a StockView to DataRepository streams for stock searches, filter lists, paged results
 * and plate reading. Each request is registered through addSubscription and moved to the Android
 * main thread before its callback touches the view, which is cast to StockView on every call. Page
 * size is fixed at 25 for both the first search and later pages. Every load error except the
 * search error ends in onLoadError(false).
 */
package fr.evvivex.pvo2mobility.ui.stock;

import stock.lambdas.StockView;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OcrMobilityDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Set;

class StockPresenter extends BaseActivityPresenter {
    private final DataRepository repository;

    public StockPresenter(StockView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * Always requests page 0 with 25 items and no excluded items; on failure the view shows the
     * criteria's text criterion as a message.
     */
    public void searchStock(StockFilter criteria) {
        addSubscription(
                repository.getStock(criteria, 0, 25, null).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showStockList, throwable -> showFilterError(criteria, throwable))
        );
    }

    private void showStockList(Pvo pvo) {
        ((StockView) view).showItems(pvo.getContent());
    }

    private void showFilterError(StockFilter criteria, Throwable throwable) {
        ((StockView) view).showMessage(criteria.getTextCriterion());
    }

    /**
     * Returns the repository result directly, with no subscription or thread switch, so it runs on
     * the caller's thread.
     */
    public List<Site> getFilteredSites(String idsGroups, String codeRight) {
         return repository.getFilteredSitesByRight(idsGroups, codeRight);
    }

    public void loadLabels() {
        addSubscription(
                repository.getLabels().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showFilters, this::onLabelsError)
        );

    }

    /**
     * Clusters and sites are read from the repository when the labels arrive, so all three lists
     * reach the view together.
     */
    private void showFilters(List labels) {
        ((StockView) view).showLists(repository.getClusters(), repository.getSites(), labels);
    }

    private void onLabelsError(Throwable throwable) {
        ((StockView) view).onLoadError(false);
    }

    /**
     * excludedItems goes straight to the repository, and showPage receives the same 25 that sized
     * the request so the page range matches it.
     */
    public void loadStockPage(final StockFilter searchCriteria, int currentPage, Set<Integer> excludedItems) {
        addSubscription(
                repository.getStock(searchCriteria, currentPage, 25, excludedItems).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pvo -> showPage(25, pvo), this::onPageError)
        );
    }

    /**
     * The page range is set from the total count and page size before content, filters and page
     * count are shown, all read from the same Pvo.
     */
    private void showPage(final int pageSize, Pvo pvo) {
        ((StockView) view).showPageRange(pvo.getPageable().getTotal(), pageSize);
        ((StockView) view).showClusters(pvo.getContent());
        ((StockView) view).applyFilters(pvo.getFilterable(), pvo.getMileage(), pvo.getSellingPrice(), pvo.getFirstRegistrationYear());
        ((StockView) view).showPageCount(pvo.getPageable().getTotal());
    }

    private void onPageError(Throwable throwable) {
        ((StockView) view).onLoadError(false);
    }

    public void processOcr(byte[] barcodeByteArray) {
        addSubscription(
                repository.ocrProcess(barcodeByteArray).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showOcrPlate, this::onOcrError)
        );
    }

    /**
     * The recognised plate is passed to the view's showError.
     */
    private void showOcrPlate(OcrMobilityDto ocrMobilityDto) {
        ((StockView) view).showError(ocrMobilityDto.getPlate());
    }

    private void onOcrError(Throwable throwable) {
        ((StockView) view).onLoadError(false);
    }

}

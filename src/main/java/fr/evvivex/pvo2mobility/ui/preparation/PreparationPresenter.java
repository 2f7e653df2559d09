/*
 * Presenter for the preparation screen that turns repository calls into view updates. Labels,
 * preparation pages, vehicle search and plate OCR are asynchronous: each is observed on the
 * Android main thread, registered through addSubscription, and then forwarded to a private success
 * or error handler that drives the view. Site and cluster lookups are synchronous and return their
 * results directly.
 */
package fr.evvivex.pvo2mobility.ui.preparation;

import app.data.DataRepository;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.filter.PreparationFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OcrMobilityDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import java.util.List;
import java.util.Set;

import app.ui.preparation.PreparationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

class PreparationPresenter extends BaseActivityPresenter<PreparationView> 
{
    private final DataRepository repository;

    public PreparationPresenter(PreparationView view, DataRepository repository) 
    {
        super(view);
        this.repository = repository;
    }

    private void showVehicles(Pvo pvo) 
    {
        this.view.showSearchResults(pvo.getContent());
    }

    private void showSearchError(PreparationFilter filter, Throwable error) 
    {
        this.view.showMessage(filter.getTextCriterion());

    }

    private void showLabels(List labels) 
    {
        this.view.showLabels(labels);

    }

    private void onLabelsError(Throwable error) 
    {
        this.view.onLoadError(false);
    }

    /**
     * Pushes one page's result into the view in this order: total count with the fixed page size,
     * path steps for the requested page, the filter options with the mileage, price and
     * registration-year ranges from the response, and finally the step computed from the total
     * count.
     */
    private void showPage(int page, int pageSize, Pvo pvo) 
    {
        this.view.showCounts(pvo.getPageable().getTotal(), pageSize);
        this.view.showPathSteps(page, pvo.getContent());
        this.view.applyFilters(pvo.getFilterable(), pvo.getMileage(), pvo.getSellingPrice(), pvo.getFirstRegistrationYear());
        this.view.showStep(pvo.getPageable().getTotal());
    }

    private void onPreparationError(Throwable error) 
    {
        this.view.onLoadError(false);
    }

    private void showPlate(OcrMobilityDto dto) 
    {
        this.view.showOcrResult(dto.getPlate());
    }

    private void onOcrError(Throwable error) 
    {
        this.view.onLoadError(false);
    }

    public List<Site> filteredSitesFor(String right, String value) {
        return this.repository.getFilteredSitesByRight(right, value);
    }

    public void loadFilterOptions() {
        this.view.showFilteredLists(this.repository.getClusters(), this.repository.getSites());
    }

    public void loadLabels() 
    {
        this.addSubscription(this.repository.getLabels().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showLabels, this::onLabelsError));
    }

    public void loadPage(PreparationFilter filter, int page, Set<Integer> selectedIds) 
    {
        // Page size is fixed at 25. The lambda captures page, so showPage reports the index that
        // was requested rather than one read back from the response.
        this.addSubscription(this.repository.getPreparation(filter, page, 25, selectedIds).observeOn(AndroidSchedulers.mainThread()).subscribe(pvo -> this.showPage(page, 25, pvo), this::onPreparationError));
    }

    public void searchVehicles(PreparationFilter filter) 
    {
        // A search always fetches the first page of 25 with no selected ids. It only lists the
        // returned vehicles and does not update the counts and filter options that loadPage
        // refreshes.
        this.addSubscription(this.repository.getPreparation(filter, 0, 25, null).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showVehicles, (error) -> this.showSearchError(filter, error)));
    }

    public void processOcr(byte[] image) 
    {
        this.addSubscription(this.repository.ocrProcess(image).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showPlate, this::onOcrError));
    }
}

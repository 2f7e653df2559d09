package util.filter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

/**
 * Version step: loads the versions of the vehicle's sub-model with their filters.
 */
public class VersionFilterPresenter extends BasePresenter<ReportingFilterBinding> {

    private final DataRepository repository;

    public VersionFilterPresenter(ReportingFilterBinding view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /** versionIndex is the year the makes were filtered on, or null. */
    public void loadFilters(VehicleEdit vehicle, Integer versionIndex) {
        addSubscription(repository.getFiltersVersions(vehicle, versionIndex)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view::onFiltersLoaded, error -> view.onTradeInStepChanged(false)));
    }
}

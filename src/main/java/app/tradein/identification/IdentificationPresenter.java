package app.tradein.identification;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.data.DataRepository;

import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

/**
 * Plate step: the sites a trade-in can be added to, and the vehicle identified from its plate
 * number in the country of the chosen site.
 */
public class IdentificationPresenter extends BasePresenter<EmptyLists> {

    private final DataRepository repository;

    public IdentificationPresenter(EmptyLists view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /** Answers at once, as the fragment reads the selected site right after. */
    public void loadSites() {
        view.showSites(repository.getFilteredSitesByRight("TRADEIN.ACTION.ADD", "YES"));
    }

    public void identifyPlateNumber(String siteId, String plateNumber) {
        addSubscription(repository.identificationByPlateNumber(siteId, plateNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view::onIdentificationLoaded, error -> view.onIdentificationError(false)));
    }
}

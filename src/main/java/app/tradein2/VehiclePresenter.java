package app.tradein2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.data.DataRepository;
import app.data.SessionManager;

import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import io.reactivex.rxjava3.core.Observable;

/**
 * VIN step: the sites a trade-in can be added to, and the vehicle identified from its VIN by the
 * maker services the chosen site has the recognition plugins for, Mercedes first, then BMW.
 */
public class VehiclePresenter extends BasePresenter<VehicleView> {

    private final DataRepository repository;
    private final SessionManager sessionManager;

    public VehiclePresenter(VehicleView view, DataRepository repository, SessionManager sessionManager) {
        super(view);
        this.repository = repository;
        this.sessionManager = sessionManager;
    }

    /** Answers at once, as the fragment reads the selected site right after. */
    public void loadSites() {
        view.showSites(repository.getFilteredSitesByRight("TRADEIN.ACTION.ADD", "YES"));
    }

    public void identifyVin(String siteId, String vin) {
        Observable<VinIdentification> bmw = repository.identificationByVinBmw(siteId, vin);
        Observable<VinIdentification> identification =
                sessionManager.hasSitePluginForSite(siteId, "Reconnaissance", "Mercedes")
                        ? repository.identificationByVinMercedes(siteId, vin).onErrorResumeNext(error ->
                                sessionManager.hasSitePluginForSite(siteId, "Reconnaissance", "BMW") ? bmw : Observable.error(error))
                        : bmw;
        addSubscription(identification.observeOn(AndroidSchedulers.mainThread()).subscribe(view::onVinIdentified, error -> view.onVinIdentified(null)));
    }
}

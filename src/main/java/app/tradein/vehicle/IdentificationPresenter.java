/*
 * Turns DataRepository data into calls on an IdentificationView. Trade-in sites are read
 * synchronously from the current user's site credentials. Makes, submodels and kinds are fetched
 * as reactive streams whose results are delivered on the Android main thread. Each stream is
 * registered through addSubscription from BasePresenter, and its errors are only printed.
 */
package app.tradein.vehicle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import mapper.SiteMapper;

import app.data.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class IdentificationPresenter extends BasePresenter {

    private final DataRepository repository;

    public IdentificationPresenter(IdentificationView view, DataRepository repository) {
        super(view);
        this.repository = repository;

    }

    public void loadTradeInSites() {
        List sites = new ArrayList<>();
        // Any exception while reading the user, sites or rights is swallowed, so the view still
        // receives whatever sites were collected so far, possibly an empty list.
        try {
            // Keep the sites whose first "TRADEIN.ACTION.ADD" right is granted
            for (SiteCredentialDb site : repository.getCurrentUser().getSites()) {
                for (RightSiteDb right : site.getRights()) {
                    if (right.getName().equals("TRADEIN.ACTION.ADD")) {
                        if (right.getValue().equals("YES"))
                            sites.add(SiteDao.mapToSite(site));
                        // Example: rights [TRADEIN.ACTION.ADD=NO, TRADEIN.ACTION.ADD=YES] leave
                        // the site out, because the loop exits on the first matching name.
                        break;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        ((IdentificationView) view).showTradeInSites(sites);
    }

    public void loadMakes(VehicleEdit vehicleEdit, Integer vehicleIdentificationId) {
        addSubscription(repository.getMakes(vehicleEdit, vehicleIdentificationId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(((IdentificationView) view)::showMakes,
                        Throwable::printStackTrace));
    }

    public void loadSubModels(VehicleEdit vehicleEdit, Integer vehicleIdentificationId) {
        // Without a make no request is made and the view is told to show null, which
        // SubModelAdapter turns into an empty list.
        if (vehicleEdit.getMake() == null) {
            ((IdentificationView) view).showSubModels(null);
        } else {
            addSubscription(repository.getSubModel(vehicleEdit, vehicleIdentificationId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(((IdentificationView) view)::showSubModels,
                            Throwable::printStackTrace));
        }
    }

    public void loadKinds(Site site, String referentialId) {
        addSubscription(repository.loadKind(site.getSiteId(), referentialId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(((IdentificationView) view)::showKinds,
                        Throwable::printStackTrace));
    }

    public void showSites(Site defaultSite, List<Site> sites) {
        // The SiteMapper result is copied into a fresh ArrayList before it is handed to the view.
        List siteItems = new ArrayList<>(SiteMapper.toSiteItems(defaultSite, sites));
        ((IdentificationView) view).showSiteList(siteItems);
    }
}

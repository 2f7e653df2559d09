package profees;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

/**
 * Loads the price configuration the fees are computed with and saves the offer's professional
 * charges. Answers reach the view on the main thread.
 */
public class ProFeesPresenter extends BaseActivityPresenter<ProFeesView> {

    private final DataRepository repository;

    public ProFeesPresenter(ProFeesView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    public void loadPriceConfig(String siteId) {
        addSubscription(repository.getPriceConfig(siteId).observeOn(AndroidSchedulers.mainThread())
            .subscribe(priceConfig -> view.onPriceConfigLoaded(priceConfig, repository.getSiteDb(siteId)),
                this::onError));
    }

    /**
     * Sends the margin and total of the offer's professional charges.
     */
    public void saveOffer(Offer offer) {
        addSubscription(repository.updateOffer(offer, "professionalCharges", "").observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::onOfferLoaded, this::onError));
    }

    private void onError(Throwable throwable) {
        view.onProgressHidden(true);
    }
}

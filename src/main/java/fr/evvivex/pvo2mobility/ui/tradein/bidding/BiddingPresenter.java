package fr.evvivex.pvo2mobility.ui.tradein.bidding;

import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads the OVVs of a site for the bidding view and asks the chosen one for a bid.
 */
public class BiddingPresenter
        extends BasePresenter<BiddingView> {

    private final DataRepository siteService;

    public BiddingPresenter(BiddingView view, DataRepository siteService) {
        super(view);
        this.siteService = siteService;
    }

    /**
     * The subscription is registered through addSubscription. Results go to showOvvs, and failures
     * go to onSiteOvvsError.
     */
    public void loadSiteOvvs(String siteId) {
        addSubscription(siteService.getSiteOvv(siteId)
                .subscribe(
                        view::showOvvs,
                        this::onSiteOvvsError
                )
        );
    }

    /**
     * The answer goes to showBiddingResponse, a failure to onBiddingError.
     */
    public void requestBidding(String vehicleId, String ovvCode, String name) {
        addSubscription(siteService.requestBidding(vehicleId, ovvCode, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        view::showBiddingResponse,
                        throwable -> view.onBiddingError()
                )
        );
    }

    /**
     * The throwable is dropped. The view is only told that loading finished.
     */
    private void onSiteOvvsError(Throwable throwable) {
        view.onLoadResult(false);
    }
}

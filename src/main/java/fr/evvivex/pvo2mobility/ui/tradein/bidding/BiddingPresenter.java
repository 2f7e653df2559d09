package fr.evvivex.pvo2mobility.ui.tradein.bidding;

import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import app.data.DataRepository;

/**
 * Loads the OVVs of a site for the bidding view.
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
     * The throwable is dropped. The view is only told that loading finished.
     */
    private void onSiteOvvsError(Throwable throwable) {
        view.onLoadResult(false);
    }
}

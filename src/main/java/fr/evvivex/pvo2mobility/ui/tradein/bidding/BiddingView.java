package fr.evvivex.pvo2mobility.ui.tradein.bidding;

import fr.evvivex.pvo2mobility.data.app.model.BiddingResponse;
import fr.evvivex.pvo2mobility.data.app.model.Ovv;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

interface BiddingView extends BaseView {
    /**
     * Called by BiddingPresenter with the OVVs of the requested site.
     */
    void showOvvs(List<Ovv> ovvs);

    /**
     * Called by BiddingPresenter when the OVVs could not be loaded.
     */
    void onLoadResult(boolean success);

    /**
     * Called by BiddingPresenter with the auction house's answer to the bid request.
     */
    void showBiddingResponse(BiddingResponse response);

    /**
     * Called by BiddingPresenter when the bid request could not be sent.
     */
    void onBiddingError();
}

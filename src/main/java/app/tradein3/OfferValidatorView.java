package app.tradein3;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * Callbacks the presenter calls when validators load or an offer update returns.
 */
public interface OfferValidatorView extends BaseView {
    void showValidators(List<OfferValidator> financialValidators);

    void showOffer(Offer offer);

    /**
     * A load or an update ended; false when it failed.
     */
    void onRequestFinished(boolean success);

}

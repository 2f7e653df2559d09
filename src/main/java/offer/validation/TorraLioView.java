/*
 * Callbacks the validation presenter uses to push offers, comments and results to the screen.
 * showComment adds one live comment, and showComments passes a whole stored list, which may be
 * null.
 */
package offer.validation;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.ValidationComment;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface TorraLioView extends BaseView {
    void showComments(List<ValidationComment> comments);

    void showComment(ValidationComment comment);

    void showOffer(Offer offer);

    void onOfferUpdated();

    void onLoadResult(boolean loadError);

}

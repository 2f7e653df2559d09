/*
 * Requests validators or an offer update from DataRepository and delivers the results to
 * OfferValidatorView on the Android main thread. Each subscription is handed to addSubscription.
 * Successes go to showValidators or showOffer, and any error is reduced to
 * onRequestFinished(false).
 */
package app.tradein3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import java.util.Objects;

import java.util.List;

public class OfferValidatorPresenter extends BaseActivityPresenter<OfferValidatorView> {

    private final DataRepository repository;

    public OfferValidatorPresenter(OfferValidatorView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    public void loadValidator(String idTradeIn) {
        Observable<List<OfferValidator>> ofwFinancialSingle = repository.loadOfferValidator(idTradeIn);
        OfferValidatorView view = this.view;
        // The view is captured and null-checked at call time, so a missing view fails here rather
        // than when the result arrives.
        Objects.requireNonNull(view);
        addSubscription(ofwFinancialSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> view.showValidators((List<OfferValidator>) result),
                this::onLoadError)
        );
    }

    public void updateOffer(Offer offer) {
        Observable<Offer> tradeInSingle = repository.updateOffer(offer, "offerValidator", "");
        OfferValidatorView view = this.view;
        Objects.requireNonNull(view);
        addSubscription(tradeInSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> view.showOffer((Offer) result),
                this::onUpdateError)
        );
    }

    /**
     * The throwable is dropped; the view only learns that the request failed.
     */
    private void onUpdateError(Throwable t) {
        OfferValidatorView view = this.view;
        view.onRequestFinished(false);
    }

    private void onLoadError(Throwable t) {
        OfferValidatorView view = this.view;
        view.onRequestFinished(false);
    }
}

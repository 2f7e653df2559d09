/*
 * Loads a vehicle's commercial history from the repository and passes the result to the view on
 * the Android main thread. The subscription goes to addSubscription in the base presenter. A
 * success calls showHistory with the list, and any error calls onLoadError.
 */
package fr.evvivex.pvo2mobility.ui.stock.commercial;

import io.reactivex.rxjava3.core.Observable;

import app.data.DataRepository;
import fr.evvivex.pvo2mobility.data.app.model.CommercialHistory;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import views.CommercialView;

import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

class CommercialActivityPresenter extends BaseActivityPresenter {

    private final CommercialView view;
    private final DataRepository dataRepository;

    CommercialActivityPresenter(CommercialView view, DataRepository dataRepository) {
        super(view);
        this.view = view;
        this.dataRepository = dataRepository;
    }

    /**
     * The throwable is dropped. The view always receives true, so it starts the load-error screen
     * instead of only hiding its progress bar.
     */
    private void onLoadError(Throwable t) {
        view.handleLoadError(true);
    }

    void loadHistory(String vehicleId) {
        Observable<List<CommercialHistory>> request =
                dataRepository.getActivityHistory(vehicleId);

        addSubscription(request
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view::showHistory, this::onLoadError));
    }
}

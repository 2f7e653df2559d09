/*
 * Loads a vehicle's price history from the repository, sets each entry's trend and hands the list
 * to the view. Any error calls loadFailed(true), which sends the activity to its error screen. The
 * subscription is registered through the base presenter's addSubscription.
 */
package fr.evvivex.pvo2mobility.ui.stock.priceHistory;

import app.data.DataRepository;

import history.PriceHistoryView;

import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import java.math.BigDecimal;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

class PriceHistoryPresenter extends BaseActivityPresenter {
    private final PriceHistoryView view;
    private final DataRepository service;

    PriceHistoryPresenter(PriceHistoryView view, DataRepository service) {
        super(view);
        this.view = view;
        this.service = service;
    }

    // Sets on each entry its percentage change relative to the following entry
    private void computeTrends(List<PriceHistory> items) {
        // For each index i from 1, entry i-1 gets (value[i-1] - value[i]) / value[i] * 100,
        // rounded half up to one decimal, e.g. 20000 then 10000 gives 100.0. A value[i] of zero or
        // less gives 100, a -1 on either side sets nothing, and the last entry gets no trend here.
        for (int i = 0; i < items.size(); i++) {
            PriceHistory currentPriceHistory = items.get(i);
            if (i != 0) {
                PriceHistory previousPriceHistory = items.get(i - 1);
                if(currentPriceHistory.getValue() != -1 && previousPriceHistory.getValue() != -1) {
                    if (currentPriceHistory.getValue() > 0) {
                        double trend = ((previousPriceHistory.getValue() - currentPriceHistory.getValue()) / currentPriceHistory.getValue()) * 100;
                        previousPriceHistory.setTrend(new BigDecimal(trend).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
                    } else {
                        previousPriceHistory.setTrend(100);
                    }
                }
            }
        }
    }

    private void onHistoryLoaded(List<PriceHistory> priceHistories) {
        computeTrends(priceHistories);
        view.showPriceHistory(priceHistories);
    }

    private void onError(Throwable err) {
        view.loadFailed(true);
    }

    void loadHistory(String vehicleId) {
        // observeOn makes both callbacks run on the Android main thread, where they update the
        // view.
        addSubscription(service
                .getPriceHistory(vehicleId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onHistoryLoaded, this::onError));
    }
}

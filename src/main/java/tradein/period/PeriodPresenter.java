/*
 * Loads the periods for a vehicle from the repository and pushes them to the PeriodView on the
 * Android main thread. fetchPeriods is the public entry and the subscription is registered with
 * the base presenter through addSubscription. On failure the view only has its loading indicator
 * turned off; no error is shown.
 */
package tradein.period;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import app.data.DataRepository;

public class PeriodPresenter extends BasePresenter  {

    private final DataRepository repository;

    public PeriodPresenter(PeriodView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    public void fetchPeriods(VehicleEdit vehicle, Integer category) {
        loadPeriods(vehicle, category);
    }

    private void onError(Throwable throwable) {
        ((PeriodView) view).showLoading(false);
    }

    private void loadPeriods(VehicleEdit vehicle, Integer category) {
        // The category argument is passed unchanged to repository.getPeriods; results go straight
        // to showPeriods.
        addSubscription(repository.getPeriods(vehicle, category).observeOn(AndroidSchedulers.mainThread()).subscribe(((PeriodView) view)::showPeriods,
                this::onError));
    }

}

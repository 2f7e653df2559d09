/*
 * Runs BuyActivity's network work on RxJava and delivers results to the view on the Android main
 * thread. Loading zips the vehicle's buying-information sheet with its site's price configuration,
 * so showVehicle is called once both arrive, with the loaded VAT rate and rate list. Saving either
 * stores the buying price and then updates the vehicle, or updates it directly. The update result
 * goes back to showVehicle with -1 and null, so the activity keeps its tracked rate and spinner.
 * Every subscription is registered through addSubscription.
 */
package fr.evvivex.pvo2mobility.ui.stock.buy;

import io.reactivex.rxjava3.core.Observable;

import buy.BuyView;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

class BuyPresenter extends BaseActivityPresenter {

    private final BuyView view;
    private final DataRepository repository;

    /**
     * zip pairs the two results in an Object array; applyLoadedVehicle reads them back by index 0
     * and 1.
     */
    private static Object[] buildLoadResult(Vehicle vehicle, PriceConfig priceConfig) {
        return new Object[]{vehicle, priceConfig};
    }

    private void applyLoadedVehicle(Object[] result) {
        final Vehicle vehicle = (Vehicle) result[0];
        final PriceConfig priceConfig = (PriceConfig) result[1];

        view.showVehicle(vehicle, priceConfig.getVatRate(), priceConfig.getVatRates());
    }

    /**
     * Only this initial-load failure reports true, which makes the view open its error screen.
     */
    private void onBuyingInfoError(Throwable error) {
        view.onLoadFinished(true);
    }

    private void onPriceSaved(Vehicle vehicle) {
        updatePriceValue(vehicle);
    }

    private void onSaveError(Throwable error) {
        view.onLoadFinished(false);
    }

    private void onVehicleUpdated(Vehicle vehicle) {
        view.showVehicle(vehicle, -1, null);
    }

    private void onLoadError(Throwable error) {
        view.onLoadFinished(false);
    }

    BuyPresenter(BuyView view, DataRepository repository) {
        super(view);
        this.view = view;
        this.repository = repository;
    }

    void loadVehicle(final Vehicle vehicle) {
        addSubscription(Observable.zip(
                repository.getVehicle(vehicle.getId(), "buyingInformationSheet"),
                repository.getPriceConfig(vehicle.getSite().getSiteId()),
                BuyPresenter::buildLoadResult)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::applyLoadedVehicle,
                        BuyPresenter.this::onBuyingInfoError));
    }

    void savePrice(Vehicle vehicle) {
        addSubscription(repository.saveVehiclePrice(vehicle.getId(), "BUYING", vehicle.getBuyingPrice())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onPriceSaved(vehicle), BuyPresenter.this::onSaveError));
    }

    void updatePriceValue(Vehicle vehicle) {
        addSubscription(repository.updateVehiclePriceValue("buyingInformationSheet", vehicle)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(BuyPresenter.this::onVehicleUpdated,
                        BuyPresenter.this::onLoadError));
    }
}

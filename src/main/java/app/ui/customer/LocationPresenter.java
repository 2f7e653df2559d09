/*
 * Loads titles, cities and the current user's sites from DataRepository for a LocationView. Each
 * Rx load is observed on the Android main thread and registered with addSubscription, and its list
 * is passed to showTitles or showCities. Any failure calls onSomethingChanged(false), and the
 * error itself is discarded. Sites are read synchronously from the current user.
 */
package app.ui.customer;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import fr.evvivex.pvo2mobility.ui.base.BasePresenter;

import java.util.List;

public class LocationPresenter extends BasePresenter<LocationView> {
    private final DataRepository repository;

    LocationPresenter(LocationView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * The three error handlers are identical, so the view cannot tell which lookup failed.
     */
    private void onTitlesError(Throwable error) {
        ((LocationView) this.view).onSomethingChanged(false);
    }

    private void onCityLookupError(Throwable error) {
        ((LocationView) this.view).onSomethingChanged(false);
    }

    private void onCityRangeError(Throwable error) {
        ((LocationView) this.view).onSomethingChanged(false);
    }

    void loadTitles(String country) {
        io.reactivex.rxjava3.core.Observable titlesSingle = this.repository.getTitles(country);
        LocationView locationView = (LocationView) this.view;
        // The emitted object is cast to a raw List without any check; its element type is whatever
        // the repository emits.
        addSubscription(titlesSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(titles -> locationView.showTitles((List) titles),
                error -> onTitlesError((Throwable) error)));
    }

    void loadCities(String query, String locale) {
        io.reactivex.rxjava3.core.Observable citiesSingle = this.repository.getCity(query, locale);
        LocationView locationView = (LocationView) this.view;
        addSubscription(citiesSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(cities -> locationView.showCities((List) cities),
                error -> onCityLookupError((Throwable) error)));
    }

    void searchCities(String key) {
        // Passes an empty string as the first repository argument and key as the second, whereas
        // loadCities passes both values from its caller.
        io.reactivex.rxjava3.core.Observable citiesSingle = this.repository.getCity("", key);
        LocationView locationView = (LocationView) this.view;
        addSubscription(citiesSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(cities -> locationView.showCities((List) cities),
                error -> onCityRangeError((Throwable) error)));
    }

    /**
     * Runs synchronously on the caller's thread and has no error handler.
     */
    void loadSites() {
        ((LocationView) this.view).showSites(this.repository.getCurrentUser().getSites());
    }
}

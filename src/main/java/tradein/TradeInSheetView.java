package tradein;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The trade-in sheet as TradeInSheetPresenter sees it.
 */
public interface TradeInSheetView extends BaseView {

    /**
     * The vehicle as loaded or as a save returns it.
     */
    void showVehicle(Vehicle vehicle);

    /**
     * The vehicle changed on the server in a way the caller's list has to see.
     */
    void refreshVehicle(Vehicle vehicle);

    /**
     * The vehicle after its customer seller or margin transfer was saved.
     */
    void onVehicleUpdated(Vehicle vehicle);

    /**
     * The vehicle's offer, or null when it has none.
     */
    void showOffer(Offer offer);

    void showOfferCustomer(Offer offer);

    void showPriceConfig(PriceConfig priceConfig);

    void showSite(SiteDb site);

    void onMailSent();

    void showSaveCustomerError();

    /**
     * @param fatal true when the sheet cannot go on (the vehicle did not load) or the save is to
     *              be reported.
     */
    void showError(boolean fatal);
}

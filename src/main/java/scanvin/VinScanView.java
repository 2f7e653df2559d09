package scanvin;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * Results of a VIN search: stock vehicles for a stock filter, workshop vehicles for a preparation
 * filter.
 */
public interface VinScanView extends BaseView {

    void onStocksLoaded(List<VehicleList> stocks);

    void onVinStocksLoaded(List<VehicleList> stocks);

    void onLoadError(boolean loadError);
}

package app.tradein2;

import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * What the VIN step shows of its presenter's results.
 */
public interface VehicleView extends BaseView {

    void showSites(List<Site> sites);

    void onVinIdentified(VinIdentification vinIdentification);

    void onLoadingChanged(boolean isLoading);
}

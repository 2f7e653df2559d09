package vehicle.photo;

import fr.evvivex.pvo2mobility.ui.base.BaseView;

public interface VehiclePhotoView extends BaseView {

    /**
     * Called by the presenter when delete and update results arrive.
     */
    void setLoading(boolean loading);

    /**
     * Called by the presenter when a delete or update fails.
     */
    void handleLoadResult(boolean success);

}

package views;

import fr.evvivex.pvo2mobility.data.app.model.CommercialHistory;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * The commercial history of one vehicle.
 */
public interface CommercialView extends BaseView {

    void showHistory(List<CommercialHistory> history);

    /**
     * true opens the load error screen.
     */
    void handleLoadError(boolean showLoadError);
}

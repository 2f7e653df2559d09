package history;

import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * The price changes of one vehicle, each with its trend against the next.
 */
public interface PriceHistoryView extends BaseView {

    void showPriceHistory(List<PriceHistory> prices);

    /**
     * true opens the load error screen.
     */
    void loadFailed(boolean showMessage);
}

package margin;

import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The margin breakdown, completed by the site's price configuration.
 */
public interface MarginDetailView extends BaseView {

    void showPriceConfig(PriceConfig priceConfig);

    void onLoadResult(boolean error);
}

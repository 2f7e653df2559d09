package sellerperf;

import java.util.List;

import fr.evvivex.pvo2mobility.data.app.model.SellerPerfMonth;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The sellers' performance of the month, one row per seller.
 */
public interface SellerPerfView extends BaseView {

    void onSellersLoaded(List<SellerPerfMonth> res);

    void onLoadError(boolean loadError);
}

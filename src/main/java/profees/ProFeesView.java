package profees;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The professional fees screen as ProFeesPresenter sees it.
 */
public interface ProFeesView extends BaseView {

    /**
     * The site's price configuration, with the site it was asked for.
     */
    void onPriceConfigLoaded(PriceConfig priceConfig, SiteDb siteDb);

    /**
     * The offer as the server holds it after the fees were saved.
     */
    void onOfferLoaded(Offer offer);

    /**
     * A request failed; the progress is hidden.
     */
    void onProgressHidden(boolean wasShown);
}

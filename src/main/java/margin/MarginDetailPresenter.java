/*
 * Presenter of the margin detail screen: it asks the repository for a site's price configuration
 * and hands the result, or an error, to the view on the main thread.
 */
package margin;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads the price configuration of the vehicle's site (fixed charges, VAT).
 */
public class MarginDetailPresenter extends BaseActivityPresenter {

    private final MarginDetailView view;
    private final DataRepository repository;

    public MarginDetailPresenter(MarginDetailView view, DataRepository repository) {
        super(view);
        this.view = view;
        this.repository = repository;
    }

    public void loadPriceConfig(String siteId) {
        // Success calls only showPriceConfig; any error calls onLoadResult(true), so
        // onLoadResult(false) is never sent from here.
        addSubscription(repository.getPriceConfig(siteId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view::showPriceConfig, throwable -> view.onLoadResult(true)));
    }
}

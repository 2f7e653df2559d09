/*
 * Asks the repository for seller performance under the given reporting filter and hands the list
 * to the view on the main thread; a failure reports a load error instead.
 */
package sellerperf;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import fr.evvivex.pvo2mobility.data.app.model.filter.ReportingFilter;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

/**
 * Loads the sellers' performance for the sites of the reporting filter.
 */
public class SellerPerfPresenter extends BaseActivityPresenter {

    /**
     * The view also passed to the base class, kept with its own type so its callbacks need no
     * cast.
     */
    private final SellerPerfView view;
    private final DataRepository repository;

    public SellerPerfPresenter(SellerPerfView view, DataRepository repository) {
        super(view);
        this.view = view;
        this.repository = repository;
    }

    public void loadData(ReportingFilter filter) {
        addSubscription(repository.getSellerPerf(filter).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSellersLoaded, throwable -> view.onLoadError(true)));
    }
}

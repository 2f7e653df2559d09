package scanvin;

import app.data.DataRepository;

import fr.evvivex.pvo2mobility.data.app.model.filter.Filter;
import fr.evvivex.pvo2mobility.data.app.model.filter.PreparationFilter;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Searches the scanned VIN as the text criterion of the filter the scanner was opened with: the
 * workshop list for a preparation filter, the stock otherwise.
 */
public class VinScanPresenter extends BaseActivityPresenter {

    private final DataRepository repository;

    public VinScanPresenter(VinScanView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * The first page of 25, as the lists load it. Without a filter nothing is searched and the view
     * gets no result.
     */
    public void search(Filter filter) {
        if (filter instanceof PreparationFilter) {
            addSubscription(repository.getPreparation((PreparationFilter) filter, 0, 25, null).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pvo -> ((VinScanView) view).onVinStocksLoaded(pvo.getContent()), this::onSearchError));
        } else if (filter instanceof StockFilter) {
            addSubscription(repository.getStock((StockFilter) filter, 0, 25, null).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pvo -> ((VinScanView) view).onStocksLoaded(pvo.getContent()), this::onSearchError));
        } else {
            ((VinScanView) view).onStocksLoaded(null);
        }
    }

    private void onSearchError(Throwable throwable) {
        ((VinScanView) view).onLoadError(true);
    }
}

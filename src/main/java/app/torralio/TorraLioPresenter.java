/*
 * Moves data from DataRepository to a TorraLioView. Site and cluster reads are synchronous and go
 * straight to the view. loadOffers subscribes to a paged request, registers it through
 * addSubscription and delivers its results on the Android main thread. On success the view
 * receives pagination, offers, filters and the total count, in that order; on failure it is told
 * to show a load error.
 */
package app.torralio;

import io.reactivex.rxjava3.functions.Consumer;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.Pageable;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.filter.TorraLioFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public final class TorraLioPresenter extends BaseActivityPresenter {
    private final DataRepository dataProvider;

    private final int pageSize;

    public TorraLioPresenter(TorraLioView view, DataRepository dataProvider) {
        super(view);
        this.dataProvider = dataProvider;
        this.pageSize = 25;
    }

    /**
     * These static accessors let the anonymous consumers read the page size and view of the
     * enclosing presenter.
     */
    public static final int getPageSize(TorraLioPresenter type) {
        return type.pageSize;
    }

    public static final Object viewOf(TorraLioPresenter type) {
        return type.view;
    }

    /**
     * The repository does the filtering by parent and search text; its list is returned as is.
     */
    public final List<Site> getFilteredSites(String parentId, String search) {
        List<Site> list = dataProvider.getFilteredSitesByRight(parentId, search);
        return list;
    }

    public final void refreshClustersAndSites() {
        TorraLioView type = (TorraLioView)view;
        List<Cluster> clusters = dataProvider.getClusters();
        List<Site> sites = dataProvider.getSites();
        type.showClustersAndSites(clusters, sites);
    }

    public final void loadOffers(final TorraLioFilter filter, final int page) {
        // Each page requests pageSize items, always 25, so showPagination gets the same size the
        // request used.
        addSubscription(dataProvider.getOffersValidation(filter, page, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onOffersLoaded(Pvo pvo) {
                TorraLioView type = (TorraLioView)viewOf(TorraLioPresenter.this);
                Pageable pageable = pvo.getPageable();
                // A missing pageable is reported as zero; for example, a total of 60 reaches the
                // view as showPagination(60, 25).
                int total = pageable != null ? pageable.getTotal() : 0;
                type.showPagination(total, getPageSize(TorraLioPresenter.this));
                ((TorraLioView)viewOf(TorraLioPresenter.this)).showOffers(pvo.getContent());
                ((TorraLioView)viewOf(TorraLioPresenter.this)).showFilters(pvo.getFilterable());
                TorraLioView torraLioView = (TorraLioView)viewOf(TorraLioPresenter.this);
                Pageable pageable2 = pvo.getPageable();
                torraLioView.showTotalCount(pageable2 != null ? pageable2.getTotal() : 0);
            }

            @Override
            public void accept(Object object) {
                this.onOffersLoaded((Pvo)object);
            }

        }, new Consumer() {
            // Failure empties the list and stops the refresh indicator.
            public final void onOffersError(Throwable error) {
                ((TorraLioView)viewOf(TorraLioPresenter.this)).showLoadError(true);
            }

            @Override
            public void accept(Object object) {
                // Also runs on the main thread, because observeOn comes before subscribe.
                this.onOffersError((Throwable)object);
            }

        }));
    }
}

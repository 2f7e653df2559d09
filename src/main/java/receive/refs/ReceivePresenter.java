/*
 * Connects the receive screen to the data repository: it fetches clusters, sites and pages of
 * receive items and pushes them to ReceiveView. loadReceive asks for one page of 25 items, moves
 * the result to the main thread and renders it. The subscription is registered through
 * addSubscription on the base presenter.
 */
package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.filter.ReceiveFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReceivePresenter extends BaseActivityPresenter {
   private final DataRepository repository;

   public ReceivePresenter(ReceiveView receiveView, DataRepository repository) {
      super(receiveView);
      this.repository = repository;
   }

   /**
    * Pushes the total with page size 25, then the items with their page index, then the filters,
    * then the total again.
    */
   private void renderPage(int index, Pvo page) {
      ((ReceiveView)this.view).showPagination(page.getPageable().getTotal(), 25);
      ((ReceiveView)this.view).showContent(index, page.getContent());
      ((ReceiveView)this.view).showFilters(page.getFilterable());
      ((ReceiveView)this.view).showTotal(page.getPageable().getTotal());
   }

   /**
    * Only hides the loading indicator; the error itself is not passed to the view.
    */
   private void handleError(Throwable error) {
      ((ReceiveView)this.view).showLoading(false);
   }

   public List getFilteredSites(String filter, String right) {
      return this.repository.getFilteredSitesByRight(filter, right);
   }

   /**
    * Reads both lists on the calling thread, without a subscription.
    */
   public void loadClustersAndSites() {
      ((ReceiveView)this.view).showClustersAndSites(this.repository.getClusters(), this.repository.getSites());
   }

   public void loadReceive(ReceiveFilter filter, int page) {
      // The 25 here must match the page size passed to showPagination in renderPage.
      this.addSubscription(this.repository.getFilteredReceive(filter, page, 25)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> this.renderPage(page, (Pvo)result), error -> this.handleError((Throwable)error)));
   }
}

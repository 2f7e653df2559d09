package receive.refs;

import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface ReceiveView extends BaseView {
   void showClustersAndSites(List clusters, List sites);

   /**
    * page is the index asked: page 0 replaces the list, later pages add to it.
    */
   void showContent(int page, List content);

   void showFilters(Filterable filterable);

   /**
    * pageSize is the number of items per page; the presenter always passes 25.
    */
   void showPagination(int total, int pageSize);

   /**
    * false ends the loading state after a failed page.
    */
   void showLoading(boolean loading);

   void showTotal(int total);
}

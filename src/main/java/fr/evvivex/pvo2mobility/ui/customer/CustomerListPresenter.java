package fr.evvivex.pvo2mobility.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.filter.CustomerFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.util.List;

/**
 * Loads the customers, 25 a page, sorted by last name, that the filter's sites, types and text
 * select.
 */
public class CustomerListPresenter extends BaseActivityPresenter<CustomerListView> {
    private static final int PAGE_SIZE = 25;

    private final DataRepository repository;

    public CustomerListPresenter(CustomerListView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    private void renderPage(Pvo<Customer> page) {
        view.showPagination(page.getPageable().getTotal(), PAGE_SIZE);
        view.showContent(page.getContent());
        view.showFilters(page.getFilterable());
        view.showTotal(page.getPageable().getTotal());
    }

    private void handleError(Throwable error) {
        view.showLoading(false);
    }

    public List<Site> getFilteredSites(String right, String value) {
        return repository.getFilteredSitesByRight(right, value);
    }

    public void loadClustersAndSites() {
        view.showClustersAndSites(repository.getClusters(), repository.getSites());
    }

    public void loadCustomers(CustomerFilter filter, int page) {
        addSubscription(repository.getFilteredCustomer(filter, page, PAGE_SIZE)
                .subscribe(this::renderPage, this::handleError));
    }
}

/*
 * Callbacks driven by LocationPresenter: lists of cities, sites and titles to display, and
 * onSomethingChanged, which the presenter calls with false when a lookup fails.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.City;
import fr.evvivex.pvo2mobility.data.app.model.CustomerTitle;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface LocationView extends BaseView {
    void showCities(List<City> list);

    void showSites(List<SiteCredentialDb> list);

    void showTitles(List<CustomerTitle> list);

    /**
     * A title or city lookup failed.
     */
    void onSomethingChanged(boolean changed);
}

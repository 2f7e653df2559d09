/*
 * Callbacks the screen implements: IdentificationPresenter pushes site, trade-in site, make,
 * submodel and kind lists through the show methods, and the make and submodel adapters report
 * clicks and selection changes.
 */
package app.tradein.vehicle;

import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface IdentificationView extends BaseView {

    void showSiteList(List sites);

    void showMakes(List<Make> list);

    void showSubModels(List<SubModel> list);

    void resetSubModelSelection();

    void setSubModelSelected(boolean b);

    void onMakeSelectionChanged();

    void onMakeClicked(int position);

    void onSubModelClicked(int position);

    void showKinds(List list);

    void showTradeInSites(List sites);
}

/*
 * Screen callbacks the presenter calls on the main thread with loaded lists, save and delete
 * results, and the end of loading.
 */
package app.tradein.equipment;

import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface EquipmentView extends BaseView {

    void onEquipmentsUpdated(List list);

    void onDeleteComplete();

    void onEquipmentsLoaded(List list);

    void onAccessoriesLoaded(List list);

    void onLoadingChanged(boolean loading);
}

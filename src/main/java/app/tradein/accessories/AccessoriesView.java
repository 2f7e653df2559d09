/*
 * Callbacks the presenter makes on the accessories screen, each delivered on the main thread.
 */
package app.tradein.accessories;

import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface AccessoriesView extends BaseView {
    void showEquipment(List equipmentList);

    void onEquipmentsUpdated(List equipmentList);

    void onDeleteSuccess();

    void setLoading(boolean loading);
}

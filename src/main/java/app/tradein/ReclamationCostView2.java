/*
 * Callbacks that the reclamation cost presenter runs on the main thread: showing referentials,
 * cost lists and vehicle photos, refreshing cost photos and reporting failures. The shown
 * presenter always passes false to onRequestFailed.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface ReclamationCostView2 extends BaseView {
    void showReferentials(List referentials);

    void showCosts(List costs);

    void showSavedCost(ReclamationCost cost);

    void showUpdatedCost(ReclamationCost cost);

    void showDeletedCost(ReclamationCost cost);

    void showCostDetails(ReclamationCost cost);

    void showPhotos(List photos);

    void showCostPhotoAdded(ReclamationCost cost, Photo photo);

    void refreshCostPhotos();

    /**
     * A request failed; finish closes the screen.
     */
    void onRequestFailed(boolean finish);
}

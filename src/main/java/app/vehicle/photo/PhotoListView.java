package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The Interface PhotoListView.
 */
public interface PhotoListView extends BaseView {
    /**
     * On photo clicked.
     *
     * @param photo the photo
     * @param readOnly whether the photo is read only
     */
    void onPhotoClicked(Photo photo, boolean readOnly);

    /**
     * Show photos.
     */
    void showPhotos();

    /**
     * A request of the screen's presenter failed; screens whose presenter never reports one keep
     * this default.
     */
    default void onLoadResult(boolean hideProgress) {
    }
}

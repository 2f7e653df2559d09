package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The Interface PhotoSimpleListListener.
 */
public interface PhotoSimpleListListener extends BaseView {
    /**
     * On photo clicked.
     *
     * @param photo the photo
     */
    void onPhotoClicked(Photo photo);

    /**
     * On add clicked.
     */
    void onAddClicked();
}

package photo.list;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * Screen that lists photos by category and opens one in the viewer when it is tapped.
 */
public interface PhotoListView extends BaseView {
    void openViewer(Photo photo, boolean readonly);
}

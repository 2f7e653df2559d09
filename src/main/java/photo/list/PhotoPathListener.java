/*
 * Callbacks a photo path row sends to its host: a request to add a photo, or selection of a group
 * for a vehicle.
 */
package photo.list;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathDto;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

public interface PhotoPathListener extends BaseView {

    void onAddPhoto();
    void onPhotoPathSelected(Vehicle vehicle, PhotoPathDto photoPathDto);

}

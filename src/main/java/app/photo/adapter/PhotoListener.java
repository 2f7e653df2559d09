/*
 * Callbacks a photo list view receives on top of BaseView: a photo opened or selected, a list of
 * photos shared, whether a photo may be selected, and the end of a share request.
 */
package app.photo.adapter;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface PhotoListener extends BaseView {

  void onPhotoOpened(Photo photo);

  void onPhotoSelected(Photo photo);

  void onPhotosShared(List photos);

  boolean isPhotoSelectable(Photo photo);

  /** The share request ended; true when it failed. */
  void handleLoadResult(boolean opError);
}

/*
 * Assigns the two @Inject fields of PhotoViewerActivity directly. The fields are protected, which
 * lets this class in the same package write them.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.viewer;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class PhotoViewerActivityMembersInjector implements MembersInjector {

   public static void injectPresenterComponent(PhotoViewerActivity instance, DataRepository dataRepository) {
      instance.presenterComponent = dataRepository;
   }

   public static void injectPhotoComponent(PhotoViewerActivity instance, SessionManager sessionManager) {
      instance.photoComponent = sessionManager;
   }
}

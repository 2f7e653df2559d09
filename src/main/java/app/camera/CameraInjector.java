/*
 * Writes the given SessionManager straight into the camera activity's mSessionManager field as its
 * member injection step.
 */
package app.camera;

import app.data.SessionManager;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;

public abstract class CameraInjector implements MembersInjector<CameraActivity> {

    public static void injectSessionManager(CameraActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}

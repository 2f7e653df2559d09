/*
 * Static setters that write the injected repository and analytics session straight into
 * PhotoShareActivity's package-visible fields. Each setter assigns exactly one field.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.share;

import app.data.DataRepository;
import app.data.SessionManager;

/**
 * Injector for {@link PhotoShareActivity}
 */
public abstract class PhotoShareActivityInjector implements dagger.MembersInjector {

    public static void injectShareRepository(PhotoShareActivity activity, DataRepository shareRepository) {
        activity.shareRepository = shareRepository;
    }

    public static void injectAnalytics(PhotoShareActivity activity, SessionManager analytics) {
        activity.analytics = analytics;
    }

}

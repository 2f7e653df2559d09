package fr.evvivex.pvo2mobility.ui.common.photo.share;

import app.data.DataRepository;
import data.SessionManager;

/**
 * Injector for {@link PhotoShareActivity}
 */
public abstract class PhotoShareActivityInjector implements Y3.a_2 {

    /**
     * Writes the field directly, so the field has to stay package-visible.
     */
    public static void injectShareRepository(PhotoShareActivity activity, DataRepository shareRepository) {
        activity.shareRepository = shareRepository;
    }

    public static void injectAnalytics(PhotoShareActivity activity, SessionManager analytics) {
        activity.analytics = analytics;
    }

}

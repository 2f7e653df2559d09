/*
 * Static setters that put a repository, a session manager and a Picasso image loader into a
 * ReceiveSheetActivity; each one writes its argument straight into the matching field of the given
 * instance.
 */
package fr.evvivex.pvo2mobility.ui.receive.sheet;

import com.squareup.picasso.Picasso;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class ReceiveSheetMembersInjector implements dagger.MembersInjector {
    public static void injectRepository(ReceiveSheetActivity instance, DataRepository repository) {
        instance.repository = repository;
    }

    public static void injectAnalytics(ReceiveSheetActivity instance, SessionManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectPicasso(ReceiveSheetActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}

/*
 * Static setters that assign PhotoListActivity's DataRepository and SessionManager fields, which
 * onCreate uses right after its injection call.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.list;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class PhotoListActivityInjector implements dagger.MembersInjector {

    public static void injectModel(PhotoListActivity instance, DataRepository model) {
        instance.model = model;
    }
    public static void injectSettings(PhotoListActivity instance, SessionManager settings) {
        instance.settings = settings;
    }
}

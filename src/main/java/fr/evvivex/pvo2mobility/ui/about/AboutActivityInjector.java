/*
 * Writes the given SessionManager into AboutActivity's package-visible presenter field, the member
 * injection that screen needs.
 */
package fr.evvivex.pvo2mobility.ui.about;

import dagger.MembersInjector;

import app.data.SessionManager;

public abstract class AboutActivityInjector implements MembersInjector {

    public static void injectPresenter(AboutActivity instance, SessionManager presenter) {
        instance.presenter = presenter;
    }
}

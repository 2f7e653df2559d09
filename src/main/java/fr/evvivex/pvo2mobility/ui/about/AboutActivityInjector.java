package fr.evvivex.pvo2mobility.ui.about;

import Y3.a_2;

import data.SessionManager;

public abstract class AboutActivityInjector implements a_2 {

    /**
     * Sets the field directly, which requires this class to be in AboutActivity's package.
     */
    public static void injectPresenter(AboutActivity instance, SessionManager presenter) {
        instance.presenter = presenter;
    }
}

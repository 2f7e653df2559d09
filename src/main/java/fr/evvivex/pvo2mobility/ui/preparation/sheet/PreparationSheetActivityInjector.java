package fr.evvivex.pvo2mobility.ui.preparation.sheet;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

/**
 * Assigns PreparationSheetActivity's injected fields directly, so those fields must stay visible
 * in this package.
 */
public abstract class PreparationSheetActivityInjector implements MembersInjector {

    public static void injectDataProvider(PreparationSheetActivity activity, DataRepository dataProvider) {
        activity.dataProvider = dataProvider;
    }

    public static void injectSessionManager(PreparationSheetActivity activity, SessionManager sessionManager) {
        activity.sessionManager = sessionManager;
    }
}

/*
 * Dagger member-injection helpers. Each static method assigns one dependency, the data repository
 * or the session manager, to the matching package-visible field of a PreparationFilterActivity.
 */
package fr.evvivex.pvo2mobility.ui.preparation.filter;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class PreparationFilterActivityInjector implements MembersInjector {

    public static void injectService(PreparationFilterActivity activity, DataRepository repository) 
    {
        activity.repository = repository;
    }

    public static void injectSettings(PreparationFilterActivity activity, SessionManager settings) 
    {
        activity.settings = settings;
    }
}

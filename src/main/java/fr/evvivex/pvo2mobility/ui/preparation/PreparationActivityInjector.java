/*
 * Dagger member-injection helpers. Each static method assigns one dependency, the data repository
 * or the session manager, to the matching package-visible field of a PreparationActivity.
 */
package fr.evvivex.pvo2mobility.ui.preparation;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class PreparationActivityInjector implements MembersInjector 
{

    public static void injectService(PreparationActivity activity, DataRepository repository) 
    {
        activity.repository = repository;
    }

    public static void injectSettings(PreparationActivity activity, SessionManager settings) 
    {
        activity.sessionManager = settings;
    }
}

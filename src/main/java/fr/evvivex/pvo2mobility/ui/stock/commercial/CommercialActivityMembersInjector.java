package fr.evvivex.pvo2mobility.ui.stock.commercial;

import app.data.DataRepository;
import data.SessionManager;

import Y3.a_2;

/**
 * Assigns the injected fields directly, which is why tracker and repository are package-private.
 */
public abstract class CommercialActivityMembersInjector implements a_2 {
    public static void injectRepository(CommercialActivity instance, DataRepository repository) {
        instance.repository = repository;
    }

    public static void injectTracker(CommercialActivity instance, SessionManager tracker) {
        instance.tracker = tracker;
    }
}

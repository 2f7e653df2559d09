package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import Y3.a_2;

import data.SessionManager;

public abstract class TradeInSheetActivityInjector implements a_2
{
    public static void injectSession(final TradeInSheetUpdateActivity instance, final SessionManager session)
    {
        // Stores the given session in the instance's tracker field.
        instance.tracker = session;
    }
}

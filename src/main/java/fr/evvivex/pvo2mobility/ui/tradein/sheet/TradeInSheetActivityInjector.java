/*
 * Dagger members-injection helper that puts the given SessionManager into a
 * TradeInSheetUpdateActivity's tracker field.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import dagger.MembersInjector;

import app.data.SessionManager;

public abstract class TradeInSheetActivityInjector implements MembersInjector
{
    public static void injectSession(final TradeInSheetUpdateActivity instance, final SessionManager session)
    {
        instance.tracker = session;
    }
}

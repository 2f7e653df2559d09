/*
 * Static setter for the package-private tracker field of TradeInSheetAccessoriesActivity.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class TradeInSheetAccessoriesInjector  implements MembersInjector {

    public static void injectTracker(TradeInSheetAccessoriesActivity target, SessionManager tracker) {
        target.tracker = tracker;
    }
}

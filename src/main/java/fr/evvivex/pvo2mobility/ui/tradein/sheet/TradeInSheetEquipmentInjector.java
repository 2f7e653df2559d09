/*
 * Static setter for the package-private tracker field of TradeInSheetEquipmentActivity.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class TradeInSheetEquipmentInjector  implements MembersInjector {

    public static void injectTracker(TradeInSheetEquipmentActivity target, SessionManager tracker) {
        target.tracker = tracker;
    }
}

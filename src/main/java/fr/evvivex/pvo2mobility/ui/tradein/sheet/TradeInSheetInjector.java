/*
 * Static setters fill TradeInSheetActivity's injected repository, Picasso instance and session
 * manager. injectTracker writes the session manager into the field named settings.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import com.squareup.picasso.Picasso;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class TradeInSheetInjector  implements MembersInjector {

    public static void injectRepository(TradeInSheetActivity target, DataRepository repository) {
        target.repository = repository;
    }

    public static void injectTracker(TradeInSheetActivity target, SessionManager settings) {
        target.settings = settings;
    }

    public static void injectPicasso(TradeInSheetActivity target, Picasso picasso) {
        target.picasso = picasso;
    }
}

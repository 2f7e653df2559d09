/*
 * Static setters that write injected dependencies straight into a TorraLioSheetActivity's fields:
 * the data repository, the chat manager and the session manager. Each one assigns its argument as
 * given, with no check.
 */
package offer.validation;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.torraLio.sheet.TorraLioSheetActivity;

import app.data.ChatManager;
import app.data.DataRepository;
import app.data.SessionManager;

public abstract class TorraLioSheetBinder implements MembersInjector<TorraLioSheetActivity> {

    public static void injectDataProvider(TorraLioSheetActivity instance, DataRepository dataProvider) {
        instance.mDataProvider = dataProvider;
    }

    public static void injectFirebaseManager(TorraLioSheetActivity instance, ChatManager firebaseManager) {
        instance.mFirebaseManager = firebaseManager;
    }

    /**
     * Although the parameter is called presenter, it is a SessionManager and is stored in
     * mSessionManager.
     */
    public static void injectPresenter(TorraLioSheetActivity instance, SessionManager presenter) {
        instance.mSessionManager = presenter;
    }
}

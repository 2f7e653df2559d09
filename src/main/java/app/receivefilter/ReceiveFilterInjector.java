/*
 * One static setter that writes the session manager directly into ReceiveFilterActivity; calling
 * it again overwrites the field.
 */
package app.receivefilter;

import app.data.SessionManager;

import dagger.MembersInjector;

import fr.evvivex.pvo2mobility.ui.receive.filter.ReceiveFilterActivity;

public abstract class ReceiveFilterInjector implements MembersInjector<ReceiveFilterActivity> {

    public static void injectSessionManager(ReceiveFilterActivity instance, SessionManager sessionManager) {
        instance.mSessionManager = sessionManager;
    }
}

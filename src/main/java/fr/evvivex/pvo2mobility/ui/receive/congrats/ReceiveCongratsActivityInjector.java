/*
 * Static setter that stores a SessionManager into the tracker field of a given
 * ReceiveCongratsActivity.
 */
package fr.evvivex.pvo2mobility.ui.receive.congrats;

import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class ReceiveCongratsActivityInjector implements MembersInjector {
  public static void injectTracker(ReceiveCongratsActivity instance,
      SessionManager tracker) {
    instance.tracker  = tracker;
  }
}

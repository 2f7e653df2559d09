/*
 * Static setters that store a DataRepository into the repository field and a SessionManager into
 * the settings field of a given ReceiveActivity.
 */
package fr.evvivex.pvo2mobility.ui.receive;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class ReceiveActivityInjector implements MembersInjector {
  public static void injectService(ReceiveActivity instance,
      DataRepository service) {
    instance.repository  = service;
  }

  public static void injectTracker(ReceiveActivity instance, SessionManager tracker) {
    instance.settings  = tracker;
  }
}

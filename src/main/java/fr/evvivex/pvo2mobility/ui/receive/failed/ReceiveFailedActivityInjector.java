/*
 * Static setters that store a DataRepository into the service field and a SessionManager into the
 * tracker field of a given ReceiveFailedActivity.
 */
package fr.evvivex.pvo2mobility.ui.receive.failed;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class ReceiveFailedActivityInjector implements MembersInjector {
  public static void injectService(ReceiveFailedActivity instance,
      DataRepository service) {
    instance.service  = service;
  }

  public static void injectTracker(ReceiveFailedActivity instance,
      SessionManager tracker) {
    instance.tracker  = tracker;
  }
}

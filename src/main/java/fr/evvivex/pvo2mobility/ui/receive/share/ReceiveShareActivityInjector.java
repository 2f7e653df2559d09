/*
 * Static setters that store a DataRepository into the service field and a SessionManager into the
 * tracker field of a given ReceiveShareActivity.
 */
package fr.evvivex.pvo2mobility.ui.receive.share;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

public abstract class ReceiveShareActivityInjector implements MembersInjector {
  public static void injectService(ReceiveShareActivity instance,
      DataRepository service) {
    instance.service  = service;
  }

  public static void injectTracker(ReceiveShareActivity instance,
      SessionManager tracker) {
    instance.tracker  = tracker;
  }
}

package fr.evvivex.pvo2mobility.ui.receive;

import Y3.a_2;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class ReceiveActivityInjector implements a_2 {
  /**
   * Sets the repository field of the activity directly; the field is package-private for this.
   */
  public static void injectService(ReceiveActivity instance,
      DataRepository service) {
    instance.repository  = service;
  }

  /**
   * Stored in the settings field of the activity.
   */
  public static void injectTracker(ReceiveActivity instance, SessionManager tracker) {
    instance.settings  = tracker;
  }
}

package fr.evvivex.pvo2mobility.ui.receive.congrats;

import app.data.SessionManager;

import Y3.a_2;

public abstract class ReceiveCongratsActivityInjector implements a_2 {
  /**
   * Fills the package-private tracker field that onCreate uses right after injection.
   */
  public static void injectTracker(ReceiveCongratsActivity instance,
      SessionManager tracker) {
    instance.tracker  = tracker;
  }
}

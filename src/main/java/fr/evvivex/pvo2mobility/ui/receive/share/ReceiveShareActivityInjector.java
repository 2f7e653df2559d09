package fr.evvivex.pvo2mobility.ui.receive.share;

import app.data.DataRepository;
import app.data.SessionManager;

import Y3.a_2;

public abstract class ReceiveShareActivityInjector implements a_2 {
  public static void injectService(ReceiveShareActivity instance,
      DataRepository service) {
    instance.service  = service;
  }

  public static void injectTracker(ReceiveShareActivity instance,
      SessionManager tracker) {
    instance.tracker  = tracker;
  }
}

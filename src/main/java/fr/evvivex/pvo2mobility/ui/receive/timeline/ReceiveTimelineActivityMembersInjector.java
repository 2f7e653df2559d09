/*
 * Static setters that Dagger-generated injection code can call to place a DataRepository and a
 * SessionManager into a ReceiveTimelineActivity; the SessionManager goes into the activity's field
 * named analytics.
 */
package fr.evvivex.pvo2mobility.ui.receive.timeline;

import dagger.MembersInjector;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class ReceiveTimelineActivityMembersInjector
    implements MembersInjector<ReceiveTimelineActivity> {
  public static void injectRepository(
      ReceiveTimelineActivity instance, DataRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionManager(
      ReceiveTimelineActivity instance, SessionManager sessionManager) {
    instance.analytics = sessionManager;
  }
}

/*
 * Static setters that store the repository and session manager straight into
 * NotificationActivity's fields. Each call overwrites the previous value, and no instance of this
 * class is needed.
 */
package app.notification;

import fr.evvivex.pvo2mobility.ui.notification.NotificationActivity;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class NotificationInjector implements dagger.MembersInjector {

  public static void injectDataProvider(NotificationActivity notificationActivity, DataRepository dataProvider) {
  	notificationActivity.dataProvider = dataProvider;
  }

  public static void injectSessionManager(NotificationActivity notificationActivity, SessionManager sessionManager) {
  	notificationActivity.mSessionManager = sessionManager;
  }
}

/*
 * Static setters for the two injected fields of LogoutReceiver, its repository and session
 * manager, which onReceive uses to log out.
 */
package receiver;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class LogoutReceiverInjector implements dagger.MembersInjector {

  public static void injectDataRepository(LogoutReceiver logoutReceiver, DataRepository dataRepository) {
  	logoutReceiver.dataRepository = dataRepository;
  }

  public static void injectSessionManager(LogoutReceiver logoutReceiver, SessionManager sessionManager) {
  	logoutReceiver.sessionManager = sessionManager;
  }
}

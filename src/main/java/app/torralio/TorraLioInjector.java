/*
 * Static setters that inject the repository and session manager into TorraLioActivity's fields.
 */
package app.torralio;

import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;

import app.data.DataRepository;
import app.data.SessionManager;

public abstract class TorraLioInjector implements dagger.MembersInjector {
  public static void setDataProvider(TorraLioActivity torraLioActivity, DataRepository dataSource) {
  	torraLioActivity.dataProvider = dataSource;
  }
  
  /**
   * Stores the SessionManager in the activity's mSessionManager field.
   */
  public static void setTorraLioHelper(TorraLioActivity torraLioActivity,
      SessionManager torraLioHelper) {
  	torraLioActivity.mSessionManager = torraLioHelper;
  }
}

package app.torralio;

import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;

import app.data.DataRepository;
import data.SessionManager;

public abstract class TorraLioInjector implements Y3.a_2 {
  /**
   * Each setter writes straight into the activity's field, replacing any earlier value, with no
   * check on what is passed.
   */
  public static void setDataProvider(TorraLioActivity torraLioActivity, DataRepository dataSource) {
  	torraLioActivity.dataProvider = dataSource;
  }
  
  public static void setTorraLioHelper(TorraLioActivity torraLioActivity,
      SessionManager torraLioHelper) {
  	torraLioActivity.torraLioHelper = torraLioHelper;
  }
}

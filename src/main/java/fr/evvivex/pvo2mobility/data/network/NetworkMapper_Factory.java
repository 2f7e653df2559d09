package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.dao.UserDao;

/**
 * Each get call builds a new NetworkMapper from fresh SiteDao and UserDao values taken from the
 * two providers.
 */
public final class NetworkMapper_Factory implements e6.a_2 {
  private final e6.a_2 siteDaoProvider;

  private final e6.a_2 userDaoProvider;

  public NetworkMapper_Factory(e6.a_2 siteDaoProvider,
      e6.a_2 userDaoProvider) {
    this.siteDaoProvider = siteDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public NetworkMapper get() {
    // The providers must yield SiteDao and UserDao, otherwise these casts throw.
    return newInstance((SiteDao) siteDaoProvider.get(), (UserDao) userDaoProvider.get());
  }

  public static NetworkMapper_Factory create(e6.a_2 siteDaoProvider,
      e6.a_2 userDaoProvider) {
    return new NetworkMapper_Factory(siteDaoProvider, userDaoProvider);
  }

  public static NetworkMapper newInstance(SiteDao siteDao, UserDao userDao) {
    return new NetworkMapper(siteDao, userDao);
  }
}

/*
 * Dagger factory that builds a NetworkMapper from a site DAO and a user DAO, each obtained from
 * its own provider.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.dao.UserDao;

public final class NetworkMapper_Factory implements javax.inject.Provider {
  private final javax.inject.Provider siteDaoProvider;

  private final javax.inject.Provider userDaoProvider;

  public NetworkMapper_Factory(javax.inject.Provider siteDaoProvider,
      javax.inject.Provider userDaoProvider) {
    this.siteDaoProvider = siteDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Each get call pulls fresh values from both providers and constructs a new NetworkMapper, so
   * any caching depends on the providers, not on this class.
   */
  @Override
  public NetworkMapper get() {
    return newInstance((SiteDao) siteDaoProvider.get(), (UserDao) userDaoProvider.get());
  }

  public static NetworkMapper_Factory create(javax.inject.Provider siteDaoProvider,
      javax.inject.Provider userDaoProvider) {
    return new NetworkMapper_Factory(siteDaoProvider, userDaoProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both DAOs.
   */
  public static NetworkMapper newInstance(SiteDao siteDao, UserDao userDao) {
    return new NetworkMapper(siteDao, userDao);
  }
}

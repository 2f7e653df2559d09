/*
 * Stores the 24 dependency providers in one array. On each get it asks every provider for an
 * instance and passes them by position to the DataRepository constructor. The array index is the
 * only link between a provider and its parameter, so the argument order of create, the array and
 * the casts in get must stay aligned. Nothing is cached here, so each get builds a new repository
 * and calls get on all providers.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.database.dao.CommonDataDao;
import fr.evvivex.pvo2mobility.data.database.dao.CredentialDao;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.network.ApiError;
import fr.evvivex.pvo2mobility.data.network.AuthService;
import fr.evvivex.pvo2mobility.data.network.ChatService;
import fr.evvivex.pvo2mobility.data.network.CommonDataService;
import fr.evvivex.pvo2mobility.data.network.CustomerService;
import fr.evvivex.pvo2mobility.data.network.DashService;
import fr.evvivex.pvo2mobility.data.network.MakerService;
import fr.evvivex.pvo2mobility.data.network.NetworkMapper;
import fr.evvivex.pvo2mobility.data.network.NotificationService;
import fr.evvivex.pvo2mobility.data.network.OAuthSelsiumService;
import fr.evvivex.pvo2mobility.data.network.OAuthService;
import fr.evvivex.pvo2mobility.data.network.OcrService;
import fr.evvivex.pvo2mobility.data.network.OfferService;
import fr.evvivex.pvo2mobility.data.network.PhotoPathService;
import fr.evvivex.pvo2mobility.data.network.ReportingService;
import fr.evvivex.pvo2mobility.data.network.SelsiumService;
import fr.evvivex.pvo2mobility.data.network.SiteService;
import fr.evvivex.pvo2mobility.data.network.TestDriveService;
import fr.evvivex.pvo2mobility.data.network.VehicleService;

import javax.inject.Provider;

/**
 * Builds the DataRepository from its 24 providers, in the order of its constructor.
 */
public final class RepositoryFactory implements Provider<DataRepository> {

  /**
   * The providers are raw, so element types are checked only by the casts in get; a provider at
   * the wrong position fails there with ClassCastException.
   */
  private final Provider[] providers;

  /**
   * Only create calls this constructor, always with 24 arguments, so every index read in get is in
   * range.
   */
  private RepositoryFactory(Provider... providers) {
    this.providers = providers;
  }

  /**
   * For example, sessionManagerProvider is the eleventh argument and lands at providers[10], which
   * get casts to SessionManager; inserting a parameter in the middle shifts every later index.
   */
  public static RepositoryFactory create(Provider dashServiceProvider, Provider vehicleServiceProvider, Provider customerServiceProvider, Provider offerServiceProvider, Provider authServiceProvider, Provider siteServiceProvider, Provider oAuthServiceProvider, Provider oAuthSelsiumServiceProvider, Provider selsiumServiceProvider, Provider commonDataServiceProvider, Provider sessionManagerProvider, Provider credentialDaoProvider, Provider siteDaoProvider, Provider commonDataDaoProvider, Provider networkMapperProvider, Provider testDriveServiceProvider, Provider chatManagerProvider, Provider chatServiceProvider, Provider notificationServiceProvider, Provider reportingServiceProvider, Provider makerServiceProvider, Provider ocrServiceProvider, Provider apiErrorProvider, Provider photoPathServiceProvider) {
    return new RepositoryFactory(dashServiceProvider, vehicleServiceProvider, customerServiceProvider, offerServiceProvider, authServiceProvider, siteServiceProvider, oAuthServiceProvider, oAuthSelsiumServiceProvider, selsiumServiceProvider, commonDataServiceProvider, sessionManagerProvider, credentialDaoProvider, siteDaoProvider, commonDataDaoProvider, networkMapperProvider, testDriveServiceProvider, chatManagerProvider, chatServiceProvider, notificationServiceProvider, reportingServiceProvider, makerServiceProvider, ocrServiceProvider, apiErrorProvider, photoPathServiceProvider);
  }

  @Override
  public DataRepository get() {
    // Arguments are evaluated left to right, so providers run from the dash service at 0 to the
    // photo path service at 23; if one throws, construction aborts and the later providers are not
    // called.
    return new DataRepository(
        (DashService) providers[0].get(),
        (VehicleService) providers[1].get(),
        (CustomerService) providers[2].get(),
        (OfferService) providers[3].get(),
        (AuthService) providers[4].get(),
        (SiteService) providers[5].get(),
        (OAuthService) providers[6].get(),
        (OAuthSelsiumService) providers[7].get(),
        (SelsiumService) providers[8].get(),
        (CommonDataService) providers[9].get(),
        (SessionManager) providers[10].get(),
        (CredentialDao) providers[11].get(),
        (SiteDao) providers[12].get(),
        (CommonDataDao) providers[13].get(),
        (NetworkMapper) providers[14].get(),
        (TestDriveService) providers[15].get(),
        (ChatManager) providers[16].get(),
        (ChatService) providers[17].get(),
        (NotificationService) providers[18].get(),
        (ReportingService) providers[19].get(),
        (MakerService) providers[20].get(),
        (OcrService) providers[21].get(),
        (ApiError) providers[22].get(),
        (PhotoPathService) providers[23].get());
  }
}

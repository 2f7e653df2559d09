/*
 * Builds and hands out the app's shared objects in the Dagger style. Control runs builder(), then
 * the setters, then build(), then the ComponentImpl constructor, then initialize. Initialize only
 * creates Provider objects. The real objects are made on the first get() of each provider.
 * Bindings wrapped in DoubleCheck are made once per component and then reused, so every activity,
 * fragment, receiver or interceptor passed to an inject method gets the same DataRepository,
 * SessionManager, Picasso or ChatManager instance. A second component built by calling build()
 * again holds its own separate instances, so callers that need shared state must keep one
 * component.
 */
package app.di;

import app.camera.CameraInjector;
import app.customerfilter.CustomerFilterInjector;
import app.offervalidationfilter.TorraLioFilterInjector;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data.ChatManager;
import app.data.ChatManagerFactory;
import app.data.ChatManagerMembersInjector;
import app.data.DataRepository;
import app.data.RepositoryFactory;
import app.data.SessionManager;
import app.data.SessionManagerFactory;

import app.di.provider.ApiErrorProvider;
import app.di.provider.ApplicationModule;
import app.di.provider.ApplicationProvider;
import app.di.provider.AuthOkHttpProvider;
import app.di.provider.AuthServiceProvider;
import app.di.provider.ChatServiceProvider;
import app.di.provider.CommonDataServiceProvider;
import app.di.provider.CustomerServiceProvider;
import app.di.provider.DashServiceProvider;
import app.di.provider.DataStoreModule;
import app.di.provider.MakerServiceProvider;
import app.di.provider.MoshiProvider;
import app.di.provider.NetworkModule;
import app.di.provider.NotificationServiceProvider;
import app.di.provider.OAuthRetrofitProvider;
import app.di.provider.OAuthSelsiumOkHttpProvider;
import app.di.provider.OAuthSelsiumRetrofitProvider;
import app.di.provider.OAuthSelsiumServiceProvider;
import app.di.provider.OAuthServiceProvider;
import app.di.provider.OcrServiceProvider;
import app.di.provider.OfferServiceProvider;
import app.di.provider.OkHttpProvider;
import app.di.provider.PhotoPathServiceProvider;
import app.di.provider.PicassoProvider;
import app.di.provider.ReportingServiceProvider;
import app.di.provider.RetrofitProvider;
import app.di.provider.SelsiumModule;
import app.di.provider.SelsiumOkHttpProvider;
import app.di.provider.SelsiumRetrofitProvider;
import app.di.provider.SelsiumServiceProvider;
import app.di.provider.SessionOkHttpProvider;
import app.di.provider.SiteServiceProvider;
import app.di.provider.StorageModule;
import app.di.provider.TestDriveServiceProvider;
import app.di.provider.UseCaseModule;
import app.di.provider.VehicleServiceProvider;

import app.notification.NotificationInjector;
import app.torralio.TorraLioInjector;
import offer.validation.TorraLioSheetBinder;
import app.receivefilter.ReceiveFilterInjector;
import app.reporting.presenter.ReportingActivityInjector;
import receiver.LogoutReceiver;
import receiver.LogoutReceiverInjector;
import app.reportingfilter.ReportingFilterInjector;
import app.scanvin.ScanVinStockActivityInjector;
import app.sellerperf.SellerPerfInjector;
import app.tradeinfilter.TradeInFilterInjector;
import app.ui.customer.CustomerSheetFragment;
import app.ui.customer.ModelBinder;
import app.ui.drawer.NavigationDrawerController;
import app.ui.drawer.NavigationDrawerInjector;
import app.tradein.accessories.AccessoriesFragment;
import app.tradein.accessories.AccessoriesFragmentInjector;
import app.tradein.equipment.EquipmentFragmentInjector;
import app.tradein.equipment.EquipmentSelectionFragment;
import app.tradein.identification.IdentificationFragment;
import app.tradein.identification.IdentificationFragmentBinder;
import app.tradein.vehicle.RepositoryInjector;
import ui.tradein.identification.VehicleFragmentInjector;
import ui.tradein.identification.VehicleIdentificationFragment;
import tradein.period.PeriodFragment;
import tradein.period.PeriodFragmentMembersInjector;
import util.filter.VersionFilterFragment;
import util.filter.VersionFilterInjector;

import fr.evvivex.pvo2mobility.data.database.dao.CommonDataDao_Factory;
import fr.evvivex.pvo2mobility.data.database.dao.CredentialDao_Factory;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao_Factory;
import fr.evvivex.pvo2mobility.data.database.dao.UserDao_Factory;
import fr.evvivex.pvo2mobility.data.network.NetworkMapper_Factory;
import fr.evvivex.pvo2mobility.data.network.OauthInterceptor;
import fr.evvivex.pvo2mobility.data.network.OauthInterceptor_MembersInjector;
import fr.evvivex.pvo2mobility.ui.about.AboutActivity;
import fr.evvivex.pvo2mobility.ui.about.AboutActivityInjector;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPhoto_MembersInjector;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.common.error.LoadErrorActivity;
import fr.evvivex.pvo2mobility.ui.common.error.LoadErrorActivityInjector;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivityInjector;
import fr.evvivex.pvo2mobility.ui.common.photo.share.PhotoShareActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.share.PhotoShareActivityInjector;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivityInjector;
import fr.evvivex.pvo2mobility.ui.customer.filter.CustomerFilterActivity;
import fr.evvivex.pvo2mobility.ui.customer.sheet.CustomerSheetActivity;
import fr.evvivex.pvo2mobility.ui.customer.sheet.CustomerSheetMembersInjector;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.help.HelpActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.login.LoginActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.login.LoginHelpActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginHelpActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.login.support.LoginSupportActivity;
import fr.evvivex.pvo2mobility.ui.login.support.LoginSupportInjector;
import fr.evvivex.pvo2mobility.ui.notification.NotificationActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.filter.TorraLioFilterActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.sheet.TorraLioSheetActivity;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivityInjector;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationViewHolder;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationViewHolderInjector;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivityInjector;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivityInjector;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivityInjector;
import fr.evvivex.pvo2mobility.ui.receive.congrats.ReceiveCongratsActivity;
import fr.evvivex.pvo2mobility.ui.receive.congrats.ReceiveCongratsActivityInjector;
import fr.evvivex.pvo2mobility.ui.receive.failed.ReceiveFailedActivity;
import fr.evvivex.pvo2mobility.ui.receive.failed.ReceiveFailedActivityInjector;
import fr.evvivex.pvo2mobility.ui.receive.filter.ReceiveFilterActivity;
import fr.evvivex.pvo2mobility.ui.receive.share.ReceiveShareActivity;
import fr.evvivex.pvo2mobility.ui.receive.share.ReceiveShareActivityInjector;
import fr.evvivex.pvo2mobility.ui.receive.sheet.ReceiveSheetActivity;
import fr.evvivex.pvo2mobility.ui.receive.sheet.ReceiveSheetMembersInjector;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineActivity;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.reporting.ReportingActivity;
import fr.evvivex.pvo2mobility.ui.reporting.filter.ReportingFilterActivity;
import fr.evvivex.pvo2mobility.ui.reporting.seller.SellerPerfActivity;
import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.stock.StockViewHolder;
import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;
import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivityInjector;
import fr.evvivex.pvo2mobility.ui.stock.commercial.CommercialActivity;
import fr.evvivex.pvo2mobility.ui.stock.commercial.CommercialActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.stock.filter.StockFilterActivity;
import fr.evvivex.pvo2mobility.ui.stock.filter.StockFilterInjector;
import fr.evvivex.pvo2mobility.ui.stock.informations.VehicleInformationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.informations.VehicleInformationsInjector;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryInjector;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.PriceSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.PriceSheetActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.margindetail.MarginDetailActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.margindetail.MarginDetailActivityMembersInjector;
import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;
import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivityInjector;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivityInjector;
import fr.evvivex.pvo2mobility.ui.stock.specifications.VehicleSpecificationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.specifications.VehicleSpecificationsInjector;
import fr.evvivex.pvo2mobility.ui.stock.stockinformations.VehicleStockInformationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.stockinformations.VehicleStockInformationsInjector;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivityInjector;
import fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingActivity;
import fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingActivityInjector;
import fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingFragment;
import fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingFragmentInjector;
import fr.evvivex.pvo2mobility.ui.tradein.filter.TradeInFilterActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivityInjector;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusMembersInjector;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreDetailsActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreDetailsMembersInjector;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivityInjector;
import fr.evvivex.pvo2mobility.ui.tradein.offer.OfferDetailActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offer.OfferDetailMembersInjector;
import fr.evvivex.pvo2mobility.ui.tradein.offerValidator.OfferValidatorActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offerValidator.OfferValidatorMembersInjector;
import fr.evvivex.pvo2mobility.ui.tradein.profees.ProFeesActivity;
import fr.evvivex.pvo2mobility.ui.tradein.profees.ProFeesInjector;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetAccessoriesActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetAccessoriesInjector;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivityInjector;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetEquipmentActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetEquipmentInjector;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetUpdateActivity;

/**
 * Holds no state of its own. Code outside this class can use only the static builder(), and the
 * working component is the nested ComponentImpl that Builder.build() returns.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a new Builder on each call. Each build() then creates a separate ComponentImpl whose
   * memoized providers share nothing with any other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the six module instances. Only ApplicationModule has to be supplied. storageModule
   * and dataModule have no setter here, so build() always creates them with their no-argument
   * constructors.
   */
  public static final class Builder {
    /**
     * Required module. It feeds applicationProvider and okHttpProvider, and build() fails if
     * setAppModule was never called.
     */
    private ApplicationModule appModule;

    /**
     * Used for the main Retrofit stack, for each service that binds on retrofitProvider, and for
     * Picasso. Defaults to a new NetworkModule in build().
     */
    private NetworkModule networkModule;

    /**
     * The field name does not match its type: it holds a StorageModule. That module backs the
     * OAuth Retrofit stack, OAuthServiceProvider and ApiErrorProvider.
     */
    private StorageModule cacheModule;

    /**
     * Holds a DataStoreModule despite its name. It backs only the OAuthSelsium Retrofit and
     * service providers.
     */
    private DataStoreModule storageModule;

    /**
     * Holds a SelsiumModule despite its name. It backs only the Selsium Retrofit and service
     * providers.
     */
    private SelsiumModule dataModule;

    /**
     * Holds a UseCaseModule despite its name. It supplies Moshi and every OkHttp client except the
     * one made from ApplicationModule.
     */
    private UseCaseModule sessionModule;

    /**
     * checkNotNull throws a NullPointerException at once on a null argument, instead of letting
     * build() put a default module in its place. Returning this allows chained setter calls.
     */
    public Builder setCacheModule(StorageModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    /**
     * Follows the same null rule as setCacheModule. If it is called twice, the last module passed
     * is the one build() uses.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * This is the only module with no default. Skipping this call makes build() throw, so every
     * caller must set it before building.
     */
    public Builder setAppModule(ApplicationModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks the required module, fills in defaults for the rest, then constructs the component.
     * The defaults are stored back into this builder, so a second build() on the same builder
     * reuses those module instances. It still returns a new ComponentImpl with fresh providers and
     * fresh singletons.
     */
    public AppComponent build() {
      // Throws an IllegalStateException naming ApplicationModule when appModule is still null.
      // This happens before any default is created, so a failed build leaves the optional fields
      // untouched.
      Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
      // Each optional module is created only when no setter supplied one, so a module passed in
      // through a setter is never replaced.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new StorageModule();
      }
      if (storageModule == null) {
        this.storageModule = new DataStoreModule();
      }
      if (dataModule == null) {
        this.dataModule = new SelsiumModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new UseCaseModule();
      }
      // The argument order must match the ComponentImpl constructor. All six parameter types
      // differ, so swapping two arguments is a compile error rather than a silent miswiring.
      return new ComponentImpl(appModule, networkModule, cacheModule, storageModule, dataModule, sessionModule);
    }

    /**
     * Lets a caller supply its own UseCaseModule, which then produces Moshi and the session-based
     * OkHttp clients. A null argument throws here.
     */
    public Builder setSessionModule(UseCaseModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    /**
     * Private, so the only way to get a builder is the static builder() method.
     */
    private Builder() {
    }
  }

  /**
   * Implements AppComponent by storing one Provider per binding. Every field uses the raw Provider
   * type, so get() returns Object and each use casts it. A provider that yields the wrong type
   * therefore fails at run time with a ClassCastException, not at compile time.
   */
  private static final class ComponentImpl implements AppComponent {
    private final ComponentImpl componentImpl = this;

    /**
     * Memoized. Passed to every OkHttp client factory except OkHttpProvider, and to Picasso.
     */
    private Provider applicationProvider;

    /**
     * The client made from ApplicationModule. Its only consumer is SessionManagerFactory, which
     * keeps the SessionManager off the client that itself depends on the SessionManager.
     */
    private Provider okHttpProvider;

    /**
     * Credential DAO provider. It depends on siteProvider and is used by both
     * SessionManagerFactory and RepositoryFactory.
     */
    private Provider credentialProvider;

    /**
     * Site DAO provider. It is shared by the credential DAO, NetworkMapper and the repository, so
     * all three see one instance.
     */
    private Provider siteProvider;

    /**
     * Memoized SessionManager. It is cast and handed to most inject helpers and is returned by
     * getSessionManager().
     */
    private Provider sessionManagerProvider;

    /**
     * The client made by AuthOkHttpProvider from the session module, the application and the
     * SessionManager. It sits under the main Retrofit stack and under Picasso, and it is not
     * wrapped in DoubleCheck.
     */
    private Provider okHttpProvider2;

    /**
     * One memoized Moshi instance, shared by all four Retrofit providers.
     */
    private Provider moshiProvider;

    /**
     * Main Retrofit, built from NetworkModule over okHttpProvider2. It is not memoized itself; the
     * fourteen services built on it are.
     */
    private Provider retrofitProvider;

    /**
     * This field and the service fields below it are each DoubleCheck-wrapped. Each service is
     * therefore created once from whatever Retrofit instance its factory obtains on first use.
     */
    private Provider dashServiceProvider;

    private Provider vehicleServiceProvider;

    private Provider customerServiceProvider;

    private Provider offerServiceProvider;

    private Provider authServiceProvider;

    private Provider siteServiceProvider;

    /**
     * Despite its name, filled by SessionOkHttpProvider. Unlike okHttpProvider2, its factory is
     * not given the SessionManager.
     */
    private Provider oAuthOkHttpProvider;

    /**
     * OAuth Retrofit over oAuthOkHttpProvider. It is read by both oAuthServiceProvider and
     * apiErrorProvider.
     */
    private Provider oAuthRetrofitProvider;

    private Provider oAuthServiceProvider;

    /**
     * This field and the next two form the OAuthSelsium stack, which is backed by the
     * DataStoreModule held in storageModule.
     */
    private Provider oAuthSelsiumOkHttpProvider;

    private Provider oAuthSelsiumRetrofitProvider;

    private Provider oAuthSelsiumServiceProvider;

    /**
     * This field and the next two form the Selsium stack, which is backed by the SelsiumModule
     * held in dataModule.
     */
    private Provider selsiumOkHttpProvider;

    private Provider selsiumRetrofitProvider;

    private Provider selsiumServiceProvider;

    private Provider commonDataServiceProvider;

    /**
     * Common-data DAO, separate from commonDataServiceProvider, which is the network service. The
     * repository receives both.
     */
    private Provider commonDataProvider;

    /**
     * User DAO. It is read only by networkMapperProvider and is not passed to the repository
     * directly.
     */
    private Provider userProvider;

    private Provider networkMapperProvider;

    private Provider testDriveServiceProvider;

    /**
     * Memoized ChatManager. The same instance goes to RepositoryFactory and to
     * TorraLioSheetActivity.
     */
    private Provider chatManagerProvider;

    private Provider chatServiceProvider;

    private Provider notificationServiceProvider;

    private Provider reportingServiceProvider;

    private Provider makerServiceProvider;

    private Provider ocrServiceProvider;

    /**
     * Built from the OAuth Retrofit provider, not the main one, so error parsing follows that
     * stack's configuration.
     */
    private Provider apiErrorProvider;

    private Provider photoPathServiceProvider;

    /**
     * Memoized DataRepository that combines twenty-four providers. Most inject helpers and
     * getDataRepository() read it.
     */
    private Provider dataProvider;

    /**
     * Memoized Picasso built on okHttpProvider2. It is injected only into ReceiveSheetActivity and
     * TradeInSheetActivity.
     */
    private Provider picassoProvider;

    /**
     * Private and called only from Builder.build(). Until initialize returns, every Provider field
     * is still null.
     */
    private ComponentImpl(ApplicationModule appModuleParam, NetworkModule networkModuleParam,
        StorageModule cacheModuleParam, DataStoreModule storageModuleParam,
        SelsiumModule dataModuleParam, UseCaseModule sessionModuleParam) {
      // All wiring happens in initialize, which leaves the constructor with no other work.
      initialize(appModuleParam, networkModuleParam, cacheModuleParam, storageModuleParam, dataModuleParam, sessionModuleParam);
    }

    // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
    private void initialize(final ApplicationModule appModuleParam,
        final NetworkModule networkModuleParam, final StorageModule cacheModuleParam,
        final DataStoreModule storageModuleParam, final SelsiumModule dataModuleParam,
        final UseCaseModule sessionModuleParam) {
      // Each factory's create call receives the current value of the fields passed to it. Every
      // field read on a right-hand side must therefore be assigned on an earlier line. Moving a
      // line below one of its consumers would hand that factory a null provider.
      this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
      // Wrapped, so the SessionManager's client is created once, on the first
      // sessionManagerProvider.get().
      this.okHttpProvider = DoubleCheck.provider(OkHttpProvider.create(appModuleParam));
      // Assigned before credentialProvider, even though it is declared after it, because
      // CredentialDao_Factory.create takes siteProvider.
      this.siteProvider = DoubleCheck.provider(SiteDao_Factory.create());
      this.credentialProvider = DoubleCheck.provider(CredentialDao_Factory.create(siteProvider));
      // Uses okHttpProvider rather than okHttpProvider2. At this point okHttpProvider2 is still
      // null, and its factory needs this very provider, so using it here would close a loop.
      this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(okHttpProvider, credentialProvider));
      // Not wrapped, so this field caches nothing. How many clients are created depends on how
      // often its consumers call get(). Its two consumers here, retrofitProvider and
      // picassoProvider, both lead into DoubleCheck-wrapped bindings.
      this.okHttpProvider2 = AuthOkHttpProvider.create(sessionModuleParam, applicationProvider, sessionManagerProvider);
      // The single Moshi instance. It must be assigned before the four Retrofit providers that
      // read it.
      this.moshiProvider = DoubleCheck.provider(MoshiProvider.create(sessionModuleParam));
      // Not memoized. Fourteen service providers take this Retrofit provider, and because each of
      // them is wrapped, each service keeps whichever Retrofit instance it first received.
      this.retrofitProvider = RetrofitProvider.create(networkModuleParam, okHttpProvider2, moshiProvider);
      // The six services in this run each take networkModuleParam and retrofitProvider. Their
      // relative order does not matter, since none of them reads another.
      this.dashServiceProvider = DoubleCheck.provider(DashServiceProvider.create(networkModuleParam, retrofitProvider));
      this.vehicleServiceProvider = DoubleCheck.provider(VehicleServiceProvider.create(networkModuleParam, retrofitProvider));
      this.customerServiceProvider = DoubleCheck.provider(CustomerServiceProvider.create(networkModuleParam, retrofitProvider));
      this.offerServiceProvider = DoubleCheck.provider(OfferServiceProvider.create(networkModuleParam, retrofitProvider));
      this.authServiceProvider = DoubleCheck.provider(AuthServiceProvider.create(networkModuleParam, retrofitProvider));
      this.siteServiceProvider = DoubleCheck.provider(SiteServiceProvider.create(networkModuleParam, retrofitProvider));
      // Starts the OAuth stack. Its client takes only the session module and the application, not
      // the SessionManager.
      this.oAuthOkHttpProvider = SessionOkHttpProvider.create(sessionModuleParam, applicationProvider);
      // Uses cacheModuleParam, the StorageModule, and shares moshiProvider with the other stacks.
      this.oAuthRetrofitProvider = OAuthRetrofitProvider.create(cacheModuleParam, oAuthOkHttpProvider, moshiProvider);
      // Wrapped, so the OAuth service is created once, however many times the repository or
      // anything else asks for it.
      this.oAuthServiceProvider = DoubleCheck.provider(OAuthServiceProvider.create(cacheModuleParam, oAuthRetrofitProvider));
      // OAuthSelsium stack: client, then Retrofit with storageModuleParam, then the wrapped
      // service. The three lines must stay in this order.
      this.oAuthSelsiumOkHttpProvider = OAuthSelsiumOkHttpProvider.create(sessionModuleParam, applicationProvider);
      this.oAuthSelsiumRetrofitProvider = OAuthSelsiumRetrofitProvider.create(storageModuleParam, oAuthSelsiumOkHttpProvider, moshiProvider);
      this.oAuthSelsiumServiceProvider = DoubleCheck.provider(OAuthSelsiumServiceProvider.create(storageModuleParam, oAuthSelsiumRetrofitProvider));
      // Selsium stack: client, then Retrofit with dataModuleParam, then the wrapped service, in
      // the same required order as the stack above.
      this.selsiumOkHttpProvider = SelsiumOkHttpProvider.create(sessionModuleParam, applicationProvider);
      this.selsiumRetrofitProvider = SelsiumRetrofitProvider.create(dataModuleParam, selsiumOkHttpProvider, moshiProvider);
      this.selsiumServiceProvider = DoubleCheck.provider(SelsiumServiceProvider.create(dataModuleParam, selsiumRetrofitProvider));
      // Network service for common data, built on the main Retrofit stack, unlike the DAO on the
      // next line.
      this.commonDataServiceProvider = DoubleCheck.provider(CommonDataServiceProvider.create(networkModuleParam, retrofitProvider));
      // DAO factories with no arguments, so their position depends only on where their consumers
      // sit.
      this.commonDataProvider = DoubleCheck.provider(CommonDataDao_Factory.create());
      this.userProvider = DoubleCheck.provider(UserDao_Factory.create());
      // Needs siteProvider and userProvider, both assigned above. It feeds only the repository.
      this.networkMapperProvider = DoubleCheck.provider(NetworkMapper_Factory.create(siteProvider, userProvider));
      this.testDriveServiceProvider = DoubleCheck.provider(TestDriveServiceProvider.create(networkModuleParam, retrofitProvider));
      // ChatManager takes the SessionManager provider, which must already be assigned here.
      this.chatManagerProvider = DoubleCheck.provider(ChatManagerFactory.create(sessionManagerProvider));
      this.chatServiceProvider = DoubleCheck.provider(ChatServiceProvider.create(networkModuleParam, retrofitProvider));
      this.notificationServiceProvider = DoubleCheck.provider(NotificationServiceProvider.create(networkModuleParam, retrofitProvider));
      this.reportingServiceProvider = DoubleCheck.provider(ReportingServiceProvider.create(networkModuleParam, retrofitProvider));
      this.makerServiceProvider = DoubleCheck.provider(MakerServiceProvider.create(networkModuleParam, retrofitProvider));
      this.ocrServiceProvider = DoubleCheck.provider(OcrServiceProvider.create(networkModuleParam, retrofitProvider));
      // Reads oAuthRetrofitProvider, the unwrapped OAuth Retrofit assigned earlier, and is wrapped
      // itself. The error parser therefore keeps one Retrofit instance.
      this.apiErrorProvider = DoubleCheck.provider(ApiErrorProvider.create(cacheModuleParam, oAuthRetrofitProvider));
      this.photoPathServiceProvider = DoubleCheck.provider(PhotoPathServiceProvider.create(networkModuleParam, retrofitProvider));
      // RepositoryFactory takes twenty-four providers, all of the raw Provider type. Swapping two
      // arguments compiles but wires the wrong objects, so the order must match the create
      // signature exactly. This line has to come after every provider it lists, and being wrapped
      // means the repository is created once per component.
      this.dataProvider = DoubleCheck.provider(RepositoryFactory.create(dashServiceProvider, vehicleServiceProvider, customerServiceProvider, offerServiceProvider, authServiceProvider, siteServiceProvider, oAuthServiceProvider, oAuthSelsiumServiceProvider, selsiumServiceProvider, commonDataServiceProvider, sessionManagerProvider, credentialProvider, siteProvider, commonDataProvider, networkMapperProvider, testDriveServiceProvider, chatManagerProvider, chatServiceProvider, notificationServiceProvider, reportingServiceProvider, makerServiceProvider, ocrServiceProvider, apiErrorProvider, photoPathServiceProvider));
      // Last, since nothing else in initialize reads it. It reuses okHttpProvider2, so image
      // requests go through the same kind of client as the main API.
      this.picassoProvider = DoubleCheck.provider(PicassoProvider.create(networkModuleParam, applicationProvider, okHttpProvider2));
    }

    /**
     * Each public inject method delegates to a private helper that returns the instance it
     * received. That return value is dropped, because callers only need the fields set.
     */
    @Override
    public void injectStock(StockActivity activity) {
      injectStockActivity(activity);
    }

    @Override
    public void injectStockSheet(StockSheetActivity activity) {
      injectStockSheetActivity(activity);
    }

    @Override
    public void injectPriceSheet(PriceSheetActivity activity) {
      injectPriceSheetActivity(activity);
    }

    @Override
    public void injectIdentification(IdentificationActivity activity) {
      injectIdentificationActivity(activity);
    }

    @Override
    public void injectVehicleSpecifications(VehicleSpecificationsActivity activity) {
      injectVehicleSpecificationsActivity(activity);
    }

    @Override
    public void injectVehicleInformations(VehicleInformationsActivity activity) {
      injectVehicleInformationsActivity(activity);
    }

    @Override
    public void injectVehicleStockInformations(VehicleStockInformationsActivity activity) {
      injectVehicleStockInformationsActivity(activity);
    }

    @Override
    public void injectPriceHistory(PriceHistoryActivity activity) {
      injectPriceHistoryActivity(activity);
    }

    @Override
    public void injectCommercial(CommercialActivity activity) {
      injectCommercialActivity(activity);
    }

    @Override
    public void injectSale(SaleActivity activity) {
      injectSaleActivity(activity);
    }

    @Override
    public void injectCustomer(CustomerActivity activity) {
      injectCustomerActivity(activity);
    }

    @Override
    public void injectOfferDetail(OfferDetailActivity activity) {
      injectOfferDetailActivity(activity);
    }

    @Override
    public void injectBidding(BiddingActivity activity) {
      injectBiddingActivity(activity);
    }

    /**
     * Fragments pass through the same path as activities, so a fragment and its host activity get
     * the same repository and session objects.
     */
    @Override
    public void injectBiddingFragment(BiddingFragment instance) {
      injectBiddingFragmentInstance(instance);
    }

    @Override
    public void injectTradeIn(TradeInActivity activity) {
      injectTradeInActivity(activity);
    }

    /**
     * Three different classes share the simple name VehicleIdentificationFragment. This one and
     * the tradein2 one below are fully qualified, and only the ui.tradein.identification one is
     * imported.
     */
    @Override
    public void injectVehicleIdentification(
        app.tradein.vehicle.VehicleIdentificationFragment instance) {
      injectTaskWorker(instance);
    }

    @Override
    public void injectBuy(BuyActivity activity) {
      injectBuyActivity(activity);
    }

    /**
     * Takes the app.tradein2 fragment. The method name differs from the class, so match callers by
     * parameter type.
     */
    @Override
    public void injectLabelHelper(app.tradein2.VehicleIdentificationFragment instance) {
      injectSyncService(instance);
    }

    @Override
    public void injectReceive(ReceiveActivity activity) {
      injectReceiveActivity(activity);
    }

    @Override
    public void injectReceiveFailed(ReceiveFailedActivity activity) {
      injectReceiveFailedActivity(activity);
    }

    @Override
    public void injectReceiveCongrats(ReceiveCongratsActivity activity) {
      injectReceiveCongratsActivity(activity);
    }

    @Override
    public void injectReceiveTimeline(ReceiveTimelineActivity activity) {
      injectReceiveTimelineActivity(activity);
    }

    @Override
    public void injectReceiveSheet(ReceiveSheetActivity activity) {
      injectReceiveSheetActivity(activity);
    }

    @Override
    public void injectReceiveShare(ReceiveShareActivity activity) {
      injectReceiveShareActivity(activity);
    }

    @Override
    public void injectReporting(ReportingActivity activity) {
      injectReportingActivity(activity);
    }

    @Override
    public void injectPreparation(PreparationActivity activity) {
      injectPreparationActivity(activity);
    }

    @Override
    public void injectPreparationViewHolder(PreparationViewHolder holder) {
      injectPreparationViewHolder2(holder);
    }

    @Override
    public void injectPhotoList(PhotoListActivity activity) {
      injectPhotoListActivity(activity);
    }

    @Override
    public void injectPhotoViewer(PhotoViewerActivity activity) {
      injectPhotoViewerActivity(activity);
    }

    @Override
    public void injectPhotoShare(PhotoShareActivity activity) {
      injectPhotoShareActivity(activity);
    }

    /**
     * The first dataProvider.get() in any helper builds the DataRepository with all its providers,
     * so injecting this interceptor first would trigger that whole construction.
     */
    @Override
    public void injectOauthInterceptor(OauthInterceptor interceptor) {
      injectOauthInterceptor2(interceptor);
    }

    @Override
    public void injectLoadError(LoadErrorActivity activity) {
      injectLoadErrorActivity(activity);
    }

    @Override
    public void injectIdentificationFragment(IdentificationFragment instance) {
      injectImageTask(instance);
    }

    @Override
    public void injectTradeInSheet(TradeInSheetActivity activity) {
      injectTradeInSheetActivity(activity);
    }

    @Override
    public void injectEquipmentSelectionFragment(EquipmentSelectionFragment instance) {
      injectSyncWorker(instance);
    }

    @Override
    public void injectAccessoriesFragment(AccessoriesFragment instance) {
      injectDataSyncTask(instance);
    }

    @Override
    public void injectTradeInSheetEquipment(TradeInSheetEquipmentActivity activity) {
      injectTradeInSheetEquipmentActivity(activity);
    }

    @Override
    public void injectTradeInSheetAccessories(TradeInSheetAccessoriesActivity activity) {
      injectTradeInSheetAccessoriesActivity(activity);
    }

    @Override
    public void injectTradeInSheetUpdate(TradeInSheetUpdateActivity activity) {
      injectTradeInSheetUpdateActivity(activity);
    }

    @Override
    public void injectCustomerSheet(CustomerSheetActivity activity) {
      injectCustomerSheetActivity(activity);
    }

    @Override
    public void injectHelp(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * Injects into a ChatManager supplied by the caller. The component's own ChatManager comes
     * from ChatManagerFactory through chatManagerProvider.
     */
    @Override
    public void injectChatManager(ChatManager instance) {
      injectRemoteWorker(instance);
    }

    @Override
    public void injectNotification(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    @Override
    public void injectSellerPerf(SellerPerfActivity activity) {
      injectSellerPerfActivity(activity);
    }

    @Override
    public void injectPreparationSheet(PreparationSheetActivity activity) {
      injectPreparationSheetActivity(activity);
    }

    @Override
    public void injectNavigationDrawerController(NavigationDrawerController instance) {
      injectPushService(instance);
    }

    @Override
    public void injectTorraLio(TorraLioActivity activity) {
      injectTorraLioActivity(activity);
    }

    @Override
    public void injectLogin(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void injectCamera(CameraActivity activity) {
      injectCameraActivity(activity);
    }

    @Override
    public void injectAbout(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void injectLoginHelp(LoginHelpActivity activity) {
      injectLoginHelpActivity(activity);
    }

    @Override
    public void injectLoginSupport(LoginSupportActivity activity) {
      injectLoginSupportActivity(activity);
    }

    @Override
    public void injectFre(FreActivity activity) {
      injectFreActivity(activity);
    }

    @Override
    public void injectFreArgus(FreArgusActivity activity) {
      injectFreArgusActivity(activity);
    }

    @Override
    public void injectFreDetails(FreDetailsActivity activity) {
      injectFreDetailsActivity(activity);
    }

    @Override
    public void injectProFees(ProFeesActivity activity) {
      injectProFeesActivity(activity);
    }

    @Override
    public void injectOfferValidator(OfferValidatorActivity activity) {
      injectOfferValidatorActivity(activity);
    }

    @Override
    public void injectCustomerSheetFragment(CustomerSheetFragment instance) {
      injectCustomerSheetFragmentInstance(instance);
    }

    @Override
    public void injectPeriodFragment(PeriodFragment instance) {
      injectPhotoTask(instance);
    }

    @Override
    public void injectVehicleIdentificationFragment(VehicleIdentificationFragment instance) {
      injectAlarmReceiver(instance);
    }

    @Override
    public void injectReportingFilter(ReportingFilterActivity activity) {
      injectReportingFilterActivity(activity);
    }

    @Override
    public void injectPreparationFilter(PreparationFilterActivity activity) {
      injectPreparationFilterActivity(activity);
    }

    @Override
    public void injectStockFilter(StockFilterActivity activity) {
      injectStockFilterActivity(activity);
    }

    @Override
    public void injectCustomerFilter(CustomerFilterActivity activity) {
      injectCustomerFilterActivity(activity);
    }

    @Override
    public void injectTradeInFilter(TradeInFilterActivity activity) {
      injectTradeInFilterActivity(activity);
    }

    @Override
    public void injectReceiveFilter(ReceiveFilterActivity activity) {
      injectReceiveFilterActivity(activity);
    }

    @Override
    public void injectVersionFilterFragment(VersionFilterFragment instance) {
      injectSessionTask(instance);
    }

    @Override
    public void injectTorraLioSheet(TorraLioSheetActivity activity) {
      injectTorraLioSheetActivity(activity);
    }

    @Override
    public void injectTorraLioFilter(TorraLioFilterActivity activity) {
      injectTorraLioFilterActivity(activity);
    }

    @Override
    public void injectScanVinStock(ScanVINStockActivity activity) {
      injectScanVinActivity(activity);
    }

    @Override
    public void injectMarginDetail(MarginDetailActivity activity) {
      injectMarginDetailActivity(activity);
    }

    @Override
    public void injectStockViewHolder(StockViewHolder holder) {
    }

    @Override
    public void injectLogoutReceiver(LogoutReceiver receiver) {
      injectLogoutReceiverInstance(receiver);
    }

    /**
     * Returns the memoized repository. The first call builds it, and every later call returns the
     * same object.
     */
    @Override
    public DataRepository getDataRepository() {
      return (DataRepository) dataProvider.get();
    }

    /**
     * Returns the same SessionManager that the inject helpers pass to their targets, and builds it
     * on the first call.
     */
    @Override
    public SessionManager getSessionManager() {
      return (SessionManager) sessionManagerProvider.get();
    }

    /**
     * Each helper passes instances from memoized providers to static injector methods. Repeated
     * injections, for example after an activity is recreated, therefore receive the same
     * DataRepository and SessionManager objects as before.
     */
    private StockActivity injectStockActivity(StockActivity instance) {
      StockActivityMembersInjector.injectStockRepository(instance, (DataRepository) dataProvider.get());
      StockActivityMembersInjector.injectLabelRepository(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * The BaseActivityPhoto fields are injected first, then the subclass fields. Both levels
     * receive the identical repository and session objects, because each get() on a wrapped
     * provider returns the cached instance.
     */
    private StockSheetActivity injectStockSheetActivity(StockSheetActivity instance) {
      BaseActivityPhoto_MembersInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      BaseActivityPhoto_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      StockSheetActivityInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      StockSheetActivityInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private PriceSheetActivity injectPriceSheetActivity(PriceSheetActivity instance) {
      // Receives the same two objects as the stock helpers, through this activity's own injector
      // methods.
      PriceSheetActivityMembersInjector.injectDatabaseManager(instance, (DataRepository) dataProvider.get());
      PriceSheetActivityMembersInjector.injectAppHelper(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Only the SessionManager is injected, so the repository is neither requested nor built here.
     */
    private IdentificationActivity injectIdentificationActivity(IdentificationActivity instance) {
      IdentificationActivityInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private VehicleSpecificationsActivity injectVehicleSpecificationsActivity(
        VehicleSpecificationsActivity instance) {
      VehicleSpecificationsInjector.injectVehicleRepository(instance, (DataRepository) dataProvider.get());
      VehicleSpecificationsInjector.injectAnalyticsTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private VehicleInformationsActivity injectVehicleInformationsActivity(
        VehicleInformationsActivity instance) {
      VehicleInformationsInjector.injectService(instance, (DataRepository) dataProvider.get());
      VehicleInformationsInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private VehicleStockInformationsActivity injectVehicleStockInformationsActivity(
        VehicleStockInformationsActivity instance) {
      VehicleStockInformationsInjector.injectVehicleRepository(instance, (DataRepository) dataProvider.get());
      VehicleStockInformationsInjector.injectAnalyticsTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private PriceHistoryActivity injectPriceHistoryActivity(PriceHistoryActivity instance) {
      PriceHistoryInjector.injectService(instance, (DataRepository) dataProvider.get());
      PriceHistoryInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private CommercialActivity injectCommercialActivity(CommercialActivity instance) {
      CommercialActivityMembersInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      CommercialActivityMembersInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private SaleActivity injectSaleActivity(SaleActivity instance) {
      SaleActivityInjector.injectVehicleRepository(instance, (DataRepository) dataProvider.get());
      SaleActivityInjector.injectPriceRepository(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private CustomerActivity injectCustomerActivity(CustomerActivity instance) {
      CustomerActivityInjector.injectDataLoader(instance, (DataRepository) dataProvider.get());
      CustomerActivityInjector.injectSession(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * The SessionManager alone is enough for this activity. Calling this helper first does not
     * build the repository.
     */
    private OfferDetailActivity injectOfferDetailActivity(OfferDetailActivity instance) {
      OfferDetailMembersInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private BiddingActivity injectBiddingActivity(BiddingActivity instance) {
      BiddingActivityInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private BiddingFragment injectBiddingFragmentInstance(BiddingFragment instance) {
      BiddingFragmentInjector.injectService(instance, (DataRepository) dataProvider.get());
      BiddingFragmentInjector.injectDataManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private TradeInActivity injectTradeInActivity(TradeInActivity instance) {
      TradeInActivityInjector.injectService(instance, (DataRepository) dataProvider.get());
      TradeInActivityInjector.injectDataManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * The only dependency is the repository, passed through RepositoryInjector for the
     * app.tradein.vehicle fragment.
     */
    private app.tradein.vehicle.VehicleIdentificationFragment injectTaskWorker(
        app.tradein.vehicle.VehicleIdentificationFragment instance) {
      RepositoryInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    private BuyActivity injectBuyActivity(BuyActivity instance) {
      BuyActivityInjector.injectDataSource(instance, (DataRepository) dataProvider.get());
      BuyActivityInjector.injectSettings(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * The tradein2 fragment's injector is fully qualified here because it is not imported. It
     * receives the repository and the SessionManager.
     */
    private app.tradein2.VehicleIdentificationFragment injectSyncService(
        app.tradein2.VehicleIdentificationFragment instance) {
      app.tradein2.VehicleFragmentInjector.injectVinScanHelper(instance, (DataRepository) dataProvider.get());
      app.tradein2.VehicleFragmentInjector.injectPlateScanHelper(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private ReceiveActivity injectReceiveActivity(ReceiveActivity instance) {
      ReceiveActivityInjector.injectService(instance, (DataRepository) dataProvider.get());
      ReceiveActivityInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private ReceiveFailedActivity injectReceiveFailedActivity(ReceiveFailedActivity instance) {
      ReceiveFailedActivityInjector.injectService(instance, (DataRepository) dataProvider.get());
      ReceiveFailedActivityInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Only the SessionManager, as with the other congrats and failure screens that do not read
     * data.
     */
    private ReceiveCongratsActivity injectReceiveCongratsActivity(ReceiveCongratsActivity instance) {
      ReceiveCongratsActivityInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private ReceiveTimelineActivity injectReceiveTimelineActivity(ReceiveTimelineActivity instance) {
      ReceiveTimelineActivityMembersInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      ReceiveTimelineActivityMembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * The base photo fields come first, then the repository, Picasso and SessionManager. The first
     * Picasso get() also builds the application object and an okHttpProvider2 client if nothing
     * has yet.
     */
    private ReceiveSheetActivity injectReceiveSheetActivity(ReceiveSheetActivity instance) {
      BaseActivityPhoto_MembersInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      BaseActivityPhoto_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      ReceiveSheetMembersInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      ReceiveSheetMembersInjector.injectPicasso(instance, (Picasso) picassoProvider.get());
      ReceiveSheetMembersInjector.injectAnalytics(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private ReceiveShareActivity injectReceiveShareActivity(ReceiveShareActivity instance) {
      ReceiveShareActivityInjector.injectService(instance, (DataRepository) dataProvider.get());
      ReceiveShareActivityInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private ReportingActivity injectReportingActivity(ReportingActivity instance) {
      ReportingActivityInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      ReportingActivityInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private PreparationActivity injectPreparationActivity(PreparationActivity instance) {
      PreparationActivityInjector.injectService(instance, (DataRepository) dataProvider.get());
      PreparationActivityInjector.injectSettings(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * View holders are injected through the same component. Each holder gets the shared
     * SessionManager and no repository.
     */
    private PreparationViewHolder injectPreparationViewHolder2(PreparationViewHolder instance) {
      PreparationViewHolderInjector.injectSettings(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Same two-level pattern as the stock sheet: the base class fields come first, then
     * PhotoListActivityInjector's fields.
     */
    private PhotoListActivity injectPhotoListActivity(PhotoListActivity instance) {
      BaseActivityPhoto_MembersInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      BaseActivityPhoto_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      PhotoListActivityInjector.injectModel(instance, (DataRepository) dataProvider.get());
      PhotoListActivityInjector.injectSettings(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
      PhotoViewerActivityMembersInjector.injectPresenterComponent(instance, (DataRepository) dataProvider.get());
      PhotoViewerActivityMembersInjector.injectPhotoComponent(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the SessionManager before the repository. Both providers are memoized, so this order
     * does not change which objects are passed.
     */
    private PhotoShareActivity injectPhotoShareActivity(PhotoShareActivity instance) {
      PhotoShareActivityInjector.injectAnalytics(instance, (SessionManager) sessionManagerProvider.get());
      PhotoShareActivityInjector.injectShareRepository(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    /**
     * Sets only the repository on the interceptor. The interceptor keeps whatever instance this
     * component holds at the time of the call.
     */
    private OauthInterceptor injectOauthInterceptor2(OauthInterceptor instance) {
      OauthInterceptor_MembersInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    private LoadErrorActivity injectLoadErrorActivity(LoadErrorActivity instance) {
      LoadErrorActivityInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Goes through IdentificationFragmentBinder.setPresenter, which receives the repository
     * instance.
     */
    private IdentificationFragment injectImageTask(IdentificationFragment instance) {
      IdentificationFragmentBinder.setPresenter(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    /**
     * TradeInSheetInjector is fully qualified because it is not imported. The base photo fields
     * are set first, then the repository, Picasso and SessionManager.
     */
    private TradeInSheetActivity injectTradeInSheetActivity(TradeInSheetActivity instance) {
      BaseActivityPhoto_MembersInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      BaseActivityPhoto_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetInjector.injectPicasso(instance, (Picasso) picassoProvider.get());
      fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Only the repository is injected, through EquipmentFragmentInjector.injectPresenter.
     */
    private EquipmentSelectionFragment injectSyncWorker(EquipmentSelectionFragment instance) {
      EquipmentFragmentInjector.injectPresenter(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    private AccessoriesFragment injectDataSyncTask(AccessoriesFragment instance) {
      AccessoriesFragmentInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    /**
     * Sets the repository through ModelBinder.setModel, not through a members-injector class.
     */
    private CustomerSheetFragment injectCustomerSheetFragmentInstance(CustomerSheetFragment instance) {
      ModelBinder.setModel(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    private TradeInSheetEquipmentActivity injectTradeInSheetEquipmentActivity(
        TradeInSheetEquipmentActivity instance) {
      TradeInSheetEquipmentInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private TradeInSheetAccessoriesActivity injectTradeInSheetAccessoriesActivity(
        TradeInSheetAccessoriesActivity instance) {
      TradeInSheetAccessoriesInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Injects only the SessionManager, through TradeInSheetActivityInjector, the imported class,
     * rather than the fully qualified TradeInSheetInjector used for TradeInSheetActivity.
     */
    private TradeInSheetUpdateActivity injectTradeInSheetUpdateActivity(
        TradeInSheetUpdateActivity instance) {
      TradeInSheetActivityInjector.injectSession(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private CustomerSheetActivity injectCustomerSheetActivity(CustomerSheetActivity instance) {
      CustomerSheetMembersInjector.injectDataLoader(instance, (DataRepository) dataProvider.get());
      CustomerSheetMembersInjector.injectSession(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivityMembersInjector.injectSession(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the SessionManager on whichever ChatManager instance the caller passes in.
     */
    private ChatManager injectRemoteWorker(ChatManager instance) {
      ChatManagerMembersInjector.injectSettings(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      NotificationInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      NotificationInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private SellerPerfActivity injectSellerPerfActivity(SellerPerfActivity instance) {
      SellerPerfInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      SellerPerfInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private PreparationSheetActivity injectPreparationSheetActivity(PreparationSheetActivity instance) {
      PreparationSheetActivityInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      PreparationSheetActivityInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private NavigationDrawerController injectPushService(NavigationDrawerController instance) {
      NavigationDrawerInjector.injectPresenter(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the SessionManager before the repository. Neither call depends on the other's value.
     */
    private TorraLioActivity injectTorraLioActivity(TorraLioActivity instance) {
      TorraLioInjector.setTorraLioHelper(instance, (SessionManager) sessionManagerProvider.get());
      TorraLioInjector.setDataProvider(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityMembersInjector.injectDataLoader(instance, (DataRepository) dataProvider.get());
      LoginActivityMembersInjector.injectSession(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private CameraActivity injectCameraActivity(CameraActivity instance) {
      CameraInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Handles the imported ui.tradein.identification fragment, the third class with this simple
     * name.
     */
    private VehicleIdentificationFragment injectAlarmReceiver(
        VehicleIdentificationFragment instance) {
      VehicleFragmentInjector.injectVehicleRepository(instance, (DataRepository) dataProvider.get());
      VehicleFragmentInjector.injectReferenceData(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private LoginHelpActivity injectLoginHelpActivity(LoginHelpActivity instance) {
      LoginHelpActivityMembersInjector.injectSession(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivityInjector.injectPresenter(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private LoginSupportActivity injectLoginSupportActivity(LoginSupportActivity instance) {
      LoginSupportInjector.injectLoginUseCase(instance, (DataRepository) dataProvider.get());
      LoginSupportInjector.injectAnalytics(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Another photo-base activity: the base fields come first, then FreActivityInjector's
     * repository and SessionManager.
     */
    private FreActivity injectFreActivity(FreActivity instance) {
      BaseActivityPhoto_MembersInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      BaseActivityPhoto_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      FreActivityInjector.injectPresenter(instance, (DataRepository) dataProvider.get());
      FreActivityInjector.injectRouter(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Same pattern again: the base photo fields, then the two FreArgus fields, all from the shared
     * instances.
     */
    private FreArgusActivity injectFreArgusActivity(FreArgusActivity instance) {
      BaseActivityPhoto_MembersInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      BaseActivityPhoto_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      FreArgusMembersInjector.injectFirstDependency(instance, (DataRepository) dataProvider.get());
      FreArgusMembersInjector.injectSecondDependency(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private FreDetailsActivity injectFreDetailsActivity(FreDetailsActivity instance) {
      FreDetailsMembersInjector.injectFirstDependency(instance, (DataRepository) dataProvider.get());
      FreDetailsMembersInjector.injectSecondDependency(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private ProFeesActivity injectProFeesActivity(ProFeesActivity instance) {
      ProFeesInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      ProFeesInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private OfferValidatorActivity injectOfferValidatorActivity(OfferValidatorActivity instance) {
      OfferValidatorMembersInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      OfferValidatorMembersInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private PeriodFragment injectPhotoTask(PeriodFragment instance) {
      PeriodFragmentMembersInjector.injectRepository(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    private ReportingFilterActivity injectReportingFilterActivity(
        ReportingFilterActivity instance) {
      ReportingFilterInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private PreparationFilterActivity injectPreparationFilterActivity(
        PreparationFilterActivity instance) {
      PreparationFilterActivityInjector.injectService(instance, (DataRepository) dataProvider.get());
      PreparationFilterActivityInjector.injectSettings(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * StockFilterInjector.injectSettings receives the DataRepository, not the SessionManager.
     * Check the parameter types rather than the names when changing this.
     */
    private StockFilterActivity injectStockFilterActivity(StockFilterActivity instance) {
      StockFilterInjector.injectSettings(instance, (DataRepository) dataProvider.get());
      StockFilterInjector.injectTracker(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private CustomerFilterActivity injectCustomerFilterActivity(CustomerFilterActivity instance) {
      CustomerFilterInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private TradeInFilterActivity injectTradeInFilterActivity(TradeInFilterActivity instance) {
      TradeInFilterInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private ReceiveFilterActivity injectReceiveFilterActivity(ReceiveFilterActivity instance) {
      ReceiveFilterInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private VersionFilterFragment injectSessionTask(VersionFilterFragment instance) {
      VersionFilterInjector.injectPresenter(instance, (DataRepository) dataProvider.get());
      return instance;
    }

    /**
     * Sets three objects. The ChatManager here is the component's single instance, the same one
     * passed into RepositoryFactory during initialize.
     */
    private TorraLioSheetActivity injectTorraLioSheetActivity(
        TorraLioSheetActivity instance) {
      TorraLioSheetBinder.injectPresenter(instance, (SessionManager) sessionManagerProvider.get());
      TorraLioSheetBinder.injectDataProvider(instance, (DataRepository) dataProvider.get());
      TorraLioSheetBinder.injectFirebaseManager(instance, (ChatManager) chatManagerProvider.get());
      return instance;
    }

    private TorraLioFilterActivity injectTorraLioFilterActivity(
        TorraLioFilterActivity instance) {
      TorraLioFilterInjector.injectSession(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the repository and the SessionManager through ScanVinStockActivityInjector, in that
     * order.
     */
    private ScanVINStockActivity injectScanVinActivity(ScanVINStockActivity instance) {
      ScanVinStockActivityInjector.injectDataProvider(instance, (DataRepository) dataProvider.get());
      ScanVinStockActivityInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    private MarginDetailActivity injectMarginDetailActivity(MarginDetailActivity instance) {
      MarginDetailActivityMembersInjector.injectDatabaseManager(instance, (DataRepository) dataProvider.get());
      MarginDetailActivityMembersInjector.injectAppHelper(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }

    /**
     * A broadcast receiver gets the same repository and SessionManager as the activities, so any
     * state it changes is seen by every injected screen.
     */
    private LogoutReceiver injectLogoutReceiverInstance(LogoutReceiver instance) {
      LogoutReceiverInjector.injectDataRepository(instance, (DataRepository) dataProvider.get());
      LogoutReceiverInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
      return instance;
    }
  }
}

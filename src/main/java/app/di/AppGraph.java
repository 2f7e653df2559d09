package app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import app.data.ChatManager;
import app.data.ChatManagerFactory;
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

import fr.evvivex.pvo2mobility.data.database.dao.CommonDataDao_Factory;
import fr.evvivex.pvo2mobility.data.database.dao.CredentialDao_Factory;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao_Factory;
import fr.evvivex.pvo2mobility.data.database.dao.UserDao_Factory;
import fr.evvivex.pvo2mobility.data.network.NetworkMapper_Factory;

/**
 * The object graph of the component: the providers built from the modules, and the injection of
 * @Inject fields (inject). DaggerAppComponent builds it and adds ActivityInjector's methods.
 */
public abstract class AppGraph implements AppComponent {
  private Provider applicationProvider;

  private Provider okHttpProvider;

  private Provider credentialProvider;

  private Provider siteProvider;

  Provider sessionManagerProvider;

  private Provider okHttpProvider2;

  private Provider moshiProvider;

  private Provider retrofitProvider;

  private Provider dashServiceProvider;

  private Provider vehicleServiceProvider;

  private Provider customerServiceProvider;

  private Provider offerServiceProvider;

  private Provider authServiceProvider;

  private Provider siteServiceProvider;

  private Provider oAuthOkHttpProvider;

  private Provider oAuthRetrofitProvider;

  private Provider oAuthServiceProvider;

  private Provider oAuthSelsiumOkHttpProvider;

  private Provider oAuthSelsiumRetrofitProvider;

  private Provider oAuthSelsiumServiceProvider;

  private Provider selsiumOkHttpProvider;

  private Provider selsiumRetrofitProvider;

  private Provider selsiumServiceProvider;

  private Provider commonDataServiceProvider;

  private Provider commonDataProvider;

  private Provider userProvider;

  private Provider networkMapperProvider;

  private Provider testDriveServiceProvider;

  Provider chatManagerProvider;

  private Provider chatServiceProvider;

  private Provider notificationServiceProvider;

  private Provider reportingServiceProvider;

  private Provider makerServiceProvider;

  private Provider ocrServiceProvider;

  private Provider apiErrorProvider;

  private Provider photoPathServiceProvider;

  Provider dataProvider;

  Provider picassoProvider;

  /**
   * The types that inject sets in @Inject fields, with the provider of each.
   */
  private final Map<Class<?>, Provider> bindings = new HashMap<>();

  /**
   * The module parameters are read only during initialize. The component keeps no reference to
   * the modules, only to the providers built from them.
   */
  AppGraph(ApplicationModule appModuleParam, NetworkModule networkModuleParam,
      StorageModule cacheModuleParam, DataStoreModule storageModuleParam,
      SelsiumModule dataModuleParam, UseCaseModule sessionModuleParam) {
    initialize(appModuleParam, networkModuleParam, cacheModuleParam, storageModuleParam, dataModuleParam, sessionModuleParam);
  }

  // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
  private void initialize(final ApplicationModule appModuleParam,
      final NetworkModule networkModuleParam, final StorageModule cacheModuleParam,
      final DataStoreModule storageModuleParam, final SelsiumModule dataModuleParam,
      final UseCaseModule sessionModuleParam) {
    // DoubleCheck caches lazily: nothing is constructed here. The first get() builds the value,
    // and later calls from any thread return that same instance. The cache lives in this
    // ComponentImpl, so a second component built from the same builder gets separate instances.
    this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
    // okHttpProvider comes from appModuleParam and is cached. sessionManagerProvider is its only
    // reader.
    this.okHttpProvider = DoubleCheck.provider(OkHttpProvider.create(appModuleParam));
    this.siteProvider = DoubleCheck.provider(SiteDao_Factory.create());
    // siteProvider must be assigned before this line, even though credentialProvider is declared
    // first. create() receives the field's current value, so swapping these two lines would hand
    // CredentialDao_Factory a null provider.
    this.credentialProvider = DoubleCheck.provider(CredentialDao_Factory.create(siteProvider));
    // SessionManager is built on the client from okHttpProvider, not okHttpProvider2.
    // okHttpProvider2 is created from sessionManagerProvider, so it does not exist yet at this
    // point and could not be fed back into the session manager without a cycle.
    this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(okHttpProvider, credentialProvider));
    // This provider is not wrapped in DoubleCheck, so nothing here caches its result and every
    // get() goes back to AuthOkHttpProvider. It reads applicationProvider and
    // sessionManagerProvider, so both must already be assigned.
    this.okHttpProvider2 = AuthOkHttpProvider.create(sessionModuleParam, applicationProvider, sessionManagerProvider);
    // One Moshi instance serves every Retrofit chain. It comes from sessionModuleParam, the
    // UseCaseModule, not from networkModuleParam.
    this.moshiProvider = DoubleCheck.provider(MoshiProvider.create(sessionModuleParam));
    // This provider is also uncached, so the component holds no Retrofit of its own. The
    // services below read it through their own DoubleCheck wrappers, and any sharing between
    // them is up to the factories.
    this.retrofitProvider = RetrofitProvider.create(networkModuleParam, okHttpProvider2, moshiProvider);
    // Each service provider is cached on its own, so each service type is created at most once
    // per component, all from networkModuleParam and retrofitProvider.
    this.dashServiceProvider = DoubleCheck.provider(DashServiceProvider.create(networkModuleParam, retrofitProvider));
    this.vehicleServiceProvider = DoubleCheck.provider(VehicleServiceProvider.create(networkModuleParam, retrofitProvider));
    this.customerServiceProvider = DoubleCheck.provider(CustomerServiceProvider.create(networkModuleParam, retrofitProvider));
    this.offerServiceProvider = DoubleCheck.provider(OfferServiceProvider.create(networkModuleParam, retrofitProvider));
    this.authServiceProvider = DoubleCheck.provider(AuthServiceProvider.create(networkModuleParam, retrofitProvider));
    this.siteServiceProvider = DoubleCheck.provider(SiteServiceProvider.create(networkModuleParam, retrofitProvider));
    // This starts a second, separate client chain. The OAuth Retrofit and service use the
    // SessionOkHttpProvider client and cacheModuleParam, not networkModuleParam, and nothing in
    // this chain reads sessionManagerProvider.
    this.oAuthOkHttpProvider = SessionOkHttpProvider.create(sessionModuleParam, applicationProvider);
    this.oAuthRetrofitProvider = OAuthRetrofitProvider.create(cacheModuleParam, oAuthOkHttpProvider, moshiProvider);
    // The OAuth service is cached even though the Retrofit provider it reads is not, so it is
    // built only once.
    this.oAuthServiceProvider = DoubleCheck.provider(OAuthServiceProvider.create(cacheModuleParam, oAuthRetrofitProvider));
    // This is a third chain, configured by storageModuleParam, which is a DataStoreModule
    // despite the parameter name.
    this.oAuthSelsiumOkHttpProvider = OAuthSelsiumOkHttpProvider.create(sessionModuleParam, applicationProvider);
    this.oAuthSelsiumRetrofitProvider = OAuthSelsiumRetrofitProvider.create(storageModuleParam, oAuthSelsiumOkHttpProvider, moshiProvider);
    this.oAuthSelsiumServiceProvider = DoubleCheck.provider(OAuthSelsiumServiceProvider.create(storageModuleParam, oAuthSelsiumRetrofitProvider));
    // This is a fourth chain, configured by dataModuleParam, which is a SelsiumModule. All four
    // Retrofit chains share the one cached Moshi from moshiProvider.
    this.selsiumOkHttpProvider = SelsiumOkHttpProvider.create(sessionModuleParam, applicationProvider);
    this.selsiumRetrofitProvider = SelsiumRetrofitProvider.create(dataModuleParam, selsiumOkHttpProvider, moshiProvider);
    this.selsiumServiceProvider = DoubleCheck.provider(SelsiumServiceProvider.create(dataModuleParam, selsiumRetrofitProvider));
    this.commonDataServiceProvider = DoubleCheck.provider(CommonDataServiceProvider.create(networkModuleParam, retrofitProvider));
    // This provider has no inputs, and dataProvider is its only reader, so it must stay above
    // that line.
    this.commonDataProvider = DoubleCheck.provider(CommonDataDao_Factory.create());
    this.userProvider = DoubleCheck.provider(UserDao_Factory.create());
    // userProvider is read only here. siteProvider is shared with credentialProvider and
    // dataProvider, so all three see one SiteDao instance.
    this.networkMapperProvider = DoubleCheck.provider(NetworkMapper_Factory.create(siteProvider, userProvider));
    this.testDriveServiceProvider = DoubleCheck.provider(TestDriveServiceProvider.create(networkModuleParam, retrofitProvider));
    // The ChatManager built here receives sessionManagerProvider, and the only readers of
    // chatManagerProvider are dataProvider and the offer validation sheet.
    this.chatManagerProvider = DoubleCheck.provider(ChatManagerFactory.create(sessionManagerProvider));
    this.chatServiceProvider = DoubleCheck.provider(ChatServiceProvider.create(networkModuleParam, retrofitProvider));
    this.notificationServiceProvider = DoubleCheck.provider(NotificationServiceProvider.create(networkModuleParam, retrofitProvider));
    this.reportingServiceProvider = DoubleCheck.provider(ReportingServiceProvider.create(networkModuleParam, retrofitProvider));
    this.makerServiceProvider = DoubleCheck.provider(MakerServiceProvider.create(networkModuleParam, retrofitProvider));
    this.ocrServiceProvider = DoubleCheck.provider(OcrServiceProvider.create(networkModuleParam, retrofitProvider));
    // ApiErrorProvider is built from the OAuth Retrofit chain rather than from retrofitProvider.
    // Changes to the SessionOkHttpProvider client or to cacheModuleParam therefore also change
    // what it receives.
    this.apiErrorProvider = DoubleCheck.provider(ApiErrorProvider.create(cacheModuleParam, oAuthRetrofitProvider));
    this.photoPathServiceProvider = DoubleCheck.provider(PhotoPathServiceProvider.create(networkModuleParam, retrofitProvider));
    // This must stay after every provider it lists, because each argument is read when this line
    // runs. DataRepository has 24 dependencies and one cached instance per component. Nothing
    // runs RepositoryFactory until the first get().
    this.dataProvider = DoubleCheck.provider(RepositoryFactory.create(dashServiceProvider, vehicleServiceProvider, customerServiceProvider, offerServiceProvider, authServiceProvider, siteServiceProvider, oAuthServiceProvider, oAuthSelsiumServiceProvider, selsiumServiceProvider, commonDataServiceProvider, sessionManagerProvider, credentialProvider, siteProvider, commonDataProvider, networkMapperProvider, testDriveServiceProvider, chatManagerProvider, chatServiceProvider, notificationServiceProvider, reportingServiceProvider, makerServiceProvider, ocrServiceProvider, apiErrorProvider, photoPathServiceProvider));
    // Picasso reads okHttpProvider2, the same client chain as retrofitProvider, so any change to
    // AuthOkHttpProvider also changes the client used for image loading.
    this.picassoProvider = DoubleCheck.provider(PicassoProvider.create(networkModuleParam, applicationProvider, okHttpProvider2));
    bindings.put(DataRepository.class, dataProvider);
    bindings.put(SessionManager.class, sessionManagerProvider);
    bindings.put(ChatManager.class, chatManagerProvider);
    bindings.put(Picasso.class, picassoProvider);
  }

  /**
   * Members injection as Dagger does it: every @Inject field of the target and of its superclasses
   * whose type the graph binds receives the graph's instance. Other fields are left as they are.
   * Callers that name a target's own ActivityInjector method go through its injector instead.
   */
  @Override
  public void inject(Object target) {
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        Provider provider = bindings.get(field.getType());
        if (provider != null && field.isAnnotationPresent(Inject.class)) {
          field.setAccessible(true);
          try {
            field.set(target, provider.get());
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }
}

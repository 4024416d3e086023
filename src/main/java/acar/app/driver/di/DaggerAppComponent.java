/*
 * Wires the driver app's objects together with Dagger and fills the fields of its screens, view
 * models and services when asked. The Builder collects module instances, with defaults for all but
 * AppModule, and build() passes them to initialize. There, one provider is chained per binding, so
 * each factory holds the providers of its dependencies. All these providers are wrapped in
 * DoubleCheck: a dependency is created on its first get() and the same instance is returned after
 * that, so nothing is built until an inject call needs it. Each public inject overload hands off
 * to a private helper that sets fields through the matching members injector.
 */
package acar.app.driver.di;

import acar.app.driver.DriverApp;
import acar.app.driver.DriverApp_MembersInjector;
import acar.app.driver.activities.AutoPhotoActivity;
import acar.app.driver.activities.AutoPhotoActivity_MembersInjector;
import acar.app.driver.data.RepositoryModule;
import acar.app.driver.data.RepositoryModule_ProvideOrderRepositoryFactory;
import acar.app.driver.data.database.OrderLocalStorage;
import acar.app.driver.domain.di.InteractorModule;
import acar.app.driver.domain.di.InteractorModule_ProvideDriverInteractorFactory;
import acar.app.driver.domain.di.InteractorModule_ProvideOrderInteractorFactory;
import acar.app.driver.domain.di.InteractorModule_ProvideRegistrationInteractorFactory;
import acar.app.driver.domain.di.InteractorModule_ProvideRegistrationPhotoInteractorFactory;
import acar.app.driver.domain.di.InteractorModule_ProvideUserInteractorFactory;
import acar.app.driver.domain.interactor.DriverInteractor;
import acar.app.driver.domain.interactor.OrderInteractor;
import acar.app.driver.domain.interactor.PhotoInteractor;
import acar.app.driver.domain.interactor.RegistrationInteractor;
import acar.app.driver.domain.interactor.UserInteractor;
import acar.app.driver.domain.network.Backend;
import acar.app.driver.domain.network.RegistrationPhotoBackend;
import acar.app.driver.domain.repository.OrderRepository;
import acar.app.driver.domain.repository.RegistrationPhotoRepository;
import acar.app.driver.domain.scheduler.SchedulerProvider;
import acar.app.driver.feature.login.LoginViewModel;
import acar.app.driver.feature.login.LoginViewModel_MembersInjector;
import acar.app.driver.feature.login.SplashActivity;
import acar.app.driver.feature.login.SplashActivity_MembersInjector;
import acar.app.driver.feature.orderprocessing.NavigatorFragment;
import acar.app.driver.feature.orderprocessing.NavigatorFragment_MembersInjector;
import acar.app.driver.feature.orderprocessing.OrderDetailFragment;
import acar.app.driver.feature.orderprocessing.OrderDetailFragment_MembersInjector;
import acar.app.driver.feature.orderprocessing.ui.BaseOrderAcceptanceActivity;
import acar.app.driver.feature.orderprocessing.ui.BaseOrderAcceptanceActivity_MembersInjector;
import acar.app.driver.feature.orderprocessing.viewmodel.OrderAcceptanceViewModel;
import acar.app.driver.feature.orderprocessing.viewmodel.OrderAcceptanceViewModel_MembersInjector;
import acar.app.driver.feature.orderprocessing.viewmodel.OrderDetailsViewModel;
import acar.app.driver.feature.orderprocessing.viewmodel.OrderDetailsViewModel_MembersInjector;
import acar.app.driver.feature.registration.CityFragment;
import acar.app.driver.feature.registration.CityFragment_MembersInjector;
import acar.app.driver.feature.registration.CodeConfirmationFragment;
import acar.app.driver.feature.registration.CodeConfirmationFragment_MembersInjector;
import acar.app.driver.feature.registration.FinishFragment;
import acar.app.driver.feature.registration.FinishFragment_MembersInjector;
import acar.app.driver.feature.registration.RegistrationActivity;
import acar.app.driver.feature.registration.RegistrationActivity_MembersInjector;
import acar.app.driver.feature.registration.ui.BaseRegistrationPhotoFragment;
import acar.app.driver.feature.registration.ui.BaseRegistrationPhotoFragment_MembersInjector;
import acar.app.driver.feature.registration.ui.BrandModelFragment;
import acar.app.driver.feature.registration.ui.BrandModelFragment_MembersInjector;
import acar.app.driver.feature.registration.viewmodel.RegistrationViewModel;
import acar.app.driver.feature.registration.viewmodel.RegistrationViewModel_MembersInjector;
import acar.app.driver.fragments.settings.CityBoundsFragment;
import acar.app.driver.fragments.settings.CityBoundsFragment_MembersInjector;
import acar.app.driver.fragments.settings.CityZonesFragment;
import acar.app.driver.fragments.settings.CityZonesFragment_MembersInjector;
import acar.app.driver.fragments.settings.SettingsFragment;
import acar.app.driver.fragments.settings.SettingsFragment_MembersInjector;
import acar.app.driver.framework.database.AppDatabase;
import acar.app.driver.framework.database.dao.OrderDao;
import acar.app.driver.framework.di.DatabaseModule;
import acar.app.driver.framework.di.DatabaseModule_ProvideDatabaseFactory;
import acar.app.driver.framework.di.DatabaseModule_ProvideOrderDaoFactory;
import acar.app.driver.framework.di.DatabaseModule_ProvideOrderLocalStorageFactory;
import acar.app.driver.framework.di.RepositoryModule_ProvidePhotoRepositoryFactory;
import acar.app.driver.framework.network.FileProcessingRetrofitService;
import acar.app.driver.framework.network.RegistrationPhotoBackendImpl;
import acar.app.driver.framework.network.RetrofitService;
import acar.app.driver.framework.scheduler.DefaultSchedulerProvider_Factory;
import acar.app.driver.services.MyFirebaseMessagingService;
import acar.app.driver.services.MyFirebaseMessagingService_MembersInjector;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these fields holds the cached provider for one binding. All are assigned once, in
   * initialize, and then read by the inject helpers and by getRegistrationPhotoBackendImpl.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<OrderDao> provideOrderDaoProvider;

  private Provider<OrderLocalStorage> provideOrderLocalStorageProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> provideRxJavaCallAdapterFactoryProvider;

  /**
   * Main Retrofit instance, built with the Gson converter; provideDownloaderRetrofitProvider is a
   * separate Retrofit built without it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RetrofitService> getApiInterfaceProvider;

  /**
   * Because this provider caches, one Backend instance is shared by the driver, user and
   * registration interactors and by the order repository.
   */
  private Provider<Backend> provideServerProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<DriverInteractor> provideDriverInteractorProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<RegistrationInteractor> provideRegistrationInteractorProvider;

  private Provider<OrderRepository> provideOrderRepositoryProvider;

  private Provider<OrderInteractor> provideOrderInteractorProvider;

  private Provider<RegistrationPhotoBackend> provideDownloaderProvider;

  private Provider<RegistrationPhotoRepository> providePhotoRepositoryProvider;

  private Provider<PhotoInteractor> provideRegistrationPhotoInteractorProvider;

  private Provider<Retrofit> provideDownloaderRetrofitProvider;

  private Provider<FileProcessingRetrofitService> provideDownloaderRetrofitServiceProvider;

  /**
   * Private, so instances come only from Builder.build(), which makes sure every module field is
   * non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters. Each create call captures the current value of the provider
   * fields passed to it, so a provider must be assigned before any provider that depends on it. If
   * the database assignment were moved above the app-context one, the database factory would get a
   * null provider and fail on first get(). The raw cast in the scheduler binding is the unchecked
   * conversion the annotation suppresses.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The app context is assigned first because the database, OkHttp client, preferences, Backend,
    // photo repository and downloader providers all take it.
    this.provideAppContextProvider =
        DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));

    // Local data chain: the context feeds the database, the database feeds OrderDao, and OrderDao
    // feeds OrderLocalStorage. The order repository later combines OrderLocalStorage with the
    // Backend.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDatabaseFactory.create(
                builder.databaseModule,
                provideAppContextProvider));

    this.provideOrderDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideOrderDaoFactory.create(
                builder.databaseModule,
                provideDatabaseProvider));

    this.provideOrderLocalStorageProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideOrderLocalStorageFactory.create(
                builder.databaseModule,
                provideOrderDaoProvider));

    // A single cached OkHttp client is shared by both Retrofit instances below.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule,
                provideAppContextProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGsonConverterFactoryFactory.create(
                builder.networkModule,
                provideGsonProvider));

    this.provideRxJavaCallAdapterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRxJavaCallAdapterFactoryFactory.create(builder.networkModule));

    // Combines the shared client, the Gson converter factory and the RxJava2 call adapter factory;
    // getApiInterfaceProvider then derives the RetrofitService from this Retrofit.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule,
                provideOkHttpClientProvider,
                provideGsonConverterFactoryProvider,
                provideRxJavaCallAdapterFactoryProvider));

    this.getApiInterfaceProvider =
        DoubleCheck.provider(
            NetworkModule_GetApiInterfaceFactory.create(
                builder.networkModule,
                provideRetrofitProvider));

    // The Backend is built from the RetrofitService plus the app context and becomes the common
    // network dependency for the interactors and the order repository.
    this.provideServerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideServerFactory.create(
                builder.networkModule,
                getApiInterfaceProvider,
                provideAppContextProvider));

    // The raw Provider cast lets the DefaultSchedulerProvider factory stand in as a
    // Provider<SchedulerProvider>. DoubleCheck makes every interactor receive the same scheduler
    // instance.
    this.provideSchedulerProvider =
        DoubleCheck.provider((Provider) DefaultSchedulerProvider_Factory.create());

    this.provideDriverInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideDriverInteractorFactory.create(
                builder.interactorModule,
                provideServerProvider,
                provideSchedulerProvider));

    this.providePreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesFactory.create(
                builder.appModule,
                provideAppContextProvider));

    this.provideUserInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideUserInteractorFactory.create(
                builder.interactorModule,
                provideServerProvider,
                provideSchedulerProvider));

    this.provideRegistrationInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideRegistrationInteractorFactory.create(
                builder.interactorModule,
                provideServerProvider,
                provideSchedulerProvider));

    // The order repository joins the remote Backend with OrderLocalStorage, and the order
    // interactor below is built on this repository instead of on the Backend directly.
    this.provideOrderRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideOrderRepositoryFactory.create(
                builder.repositoryModule,
                provideServerProvider,
                provideOrderLocalStorageProvider));

    this.provideOrderInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideOrderInteractorFactory.create(
                builder.interactorModule,
                provideOrderRepositoryProvider,
                provideSchedulerProvider));

    // Second Retrofit: it reuses the shared OkHttp client and RxJava2 adapter but gets no Gson
    // converter, unlike provideRetrofitProvider.
    this.provideDownloaderRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDownloaderRetrofitFactory.create(
                builder.networkModule,
                provideOkHttpClientProvider,
                provideRxJavaCallAdapterFactoryProvider));

    this.provideDownloaderRetrofitServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDownloaderRetrofitServiceFactory.create(
                builder.networkModule,
                provideDownloaderRetrofitProvider));

    // Takes builder.frameworkRepositoryModule, the framework-package RepositoryModule, which is a
    // different class from the one used for the order repository.
    this.providePhotoRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidePhotoRepositoryFactory.create(
                builder.frameworkRepositoryModule,
                provideAppContextProvider));

    // The downloader backend sits on the downloader Retrofit service. The photo interactor
    // assembled next takes it together with the photo repository and the shared scheduler.
    this.provideDownloaderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDownloaderFactory.create(
                builder.networkModule,
                provideAppContextProvider,
                provideDownloaderRetrofitServiceProvider));

    this.provideRegistrationPhotoInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideRegistrationPhotoInteractorFactory.create(
                builder.interactorModule,
                providePhotoRepositoryProvider,
                provideDownloaderProvider,
                provideSchedulerProvider));
  }

  @Override
  public void inject(DriverApp app) {
    injectDriverApp(app);
  }

  @Override
  public void inject(OrderAcceptanceViewModel orderAcceptanceViewModel) {
    injectOrderAcceptanceViewModel(orderAcceptanceViewModel);
  }

  @Override
  public void inject(RegistrationViewModel registrationViewModel) {
    injectRegistrationViewModel(registrationViewModel);
  }

  @Override
  public void inject(OrderDetailsViewModel orderDetailsViewModel) {
    injectOrderDetailsViewModel(orderDetailsViewModel);
  }

  /**
   * Overloads are chosen by the argument's static type. An instance passed as a
   * BaseOrderAcceptanceActivity therefore gets only the preferences field set here.
   */
  @Override
  public void inject(BaseOrderAcceptanceActivity baseOrderAcceptanceActivity) {
    injectBaseOrderAcceptanceActivity(baseOrderAcceptanceActivity);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  @Override
  public void inject(CityFragment cityFragment) {
    injectCityFragment(cityFragment);
  }

  @Override
  public void inject(FinishFragment finishFragment) {
    injectFinishFragment(finishFragment);
  }

  @Override
  public void inject(BrandModelFragment brandModelFragment) {
    injectBrandModelFragment(brandModelFragment);
  }

  @Override
  public void inject(BaseRegistrationPhotoFragment baseRegistrationPhotoFragment) {
    injectBaseRegistrationPhotoFragment(baseRegistrationPhotoFragment);
  }

  @Override
  public void inject(CodeConfirmationFragment codeConfirmationFragment) {
    injectCodeConfirmationFragment(codeConfirmationFragment);
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(NavigatorFragment navigatorFragment) {
    injectNavigatorFragment(navigatorFragment);
  }

  @Override
  public void inject(OrderDetailFragment orderDetailFragment) {
    injectOrderDetailFragment(orderDetailFragment);
  }

  @Override
  public void inject(CityZonesFragment cityZonesFragment) {
    injectCityZonesFragment(cityZonesFragment);
  }

  @Override
  public void inject(CityBoundsFragment cityBoundsFragment) {
    injectCityBoundsFragment(cityBoundsFragment);
  }

  @Override
  public void inject(AutoPhotoActivity autoPhotoActivity) {
    injectAutoPhotoActivity(autoPhotoActivity);
  }

  /**
   * The first call to get() triggers the chain lazily. The driver interactor pulls the Backend,
   * which pulls the RetrofitService, Retrofit, OkHttp client, converter, adapter and context. Each
   * is created once and reused by later injections.
   */
  private DriverApp injectDriverApp(DriverApp instance) {
    DriverApp_MembersInjector.injectDriverInteractor(
        instance, provideDriverInteractorProvider.get());
    DriverApp_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private OrderAcceptanceViewModel injectOrderAcceptanceViewModel(
      OrderAcceptanceViewModel instance) {
    OrderAcceptanceViewModel_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel instance) {
    RegistrationViewModel_MembersInjector.injectRegistrationInteractor(
        instance, provideRegistrationInteractorProvider.get());
    RegistrationViewModel_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Worked trace: the first OrderDetailsViewModel injection creates the order interactor, then the
   * order repository, the Backend and OrderLocalStorage, then OrderDao, AppDatabase and the app
   * context. A second injection gets the same interactor without building anything.
   */
  private OrderDetailsViewModel injectOrderDetailsViewModel(OrderDetailsViewModel instance) {
    OrderDetailsViewModel_MembersInjector.injectOrderInteractor(
        instance, provideOrderInteractorProvider.get());
    return instance;
  }

  private BaseOrderAcceptanceActivity injectBaseOrderAcceptanceActivity(
      BaseOrderAcceptanceActivity instance) {
    BaseOrderAcceptanceActivity_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private MyFirebaseMessagingService injectMyFirebaseMessagingService(
      MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectDriverInteractor(
        instance, provideDriverInteractorProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private CityFragment injectCityFragment(CityFragment instance) {
    CityFragment_MembersInjector.injectRegistrationInteractor(
        instance, provideRegistrationInteractorProvider.get());
    return instance;
  }

  private FinishFragment injectFinishFragment(FinishFragment instance) {
    FinishFragment_MembersInjector.injectRegistrationInteractor(
        instance, provideRegistrationInteractorProvider.get());
    return instance;
  }

  private BrandModelFragment injectBrandModelFragment(BrandModelFragment instance) {
    BrandModelFragment_MembersInjector.injectRegistrationInteractor(
        instance, provideRegistrationInteractorProvider.get());
    return instance;
  }

  /**
   * The downloader backend comes from getRegistrationPhotoBackendImpl, not from a cached provider.
   * Each fragment injection therefore gets a new RegistrationPhotoBackendImpl, separate from the
   * cached provideDownloaderProvider instance held inside the photo interactor.
   */
  private BaseRegistrationPhotoFragment injectBaseRegistrationPhotoFragment(
      BaseRegistrationPhotoFragment instance) {
    BaseRegistrationPhotoFragment_MembersInjector.injectRegistrationInteractor(
        instance, provideRegistrationInteractorProvider.get());
    BaseRegistrationPhotoFragment_MembersInjector.injectDownloaderBackend(
        instance, getRegistrationPhotoBackendImpl());
    BaseRegistrationPhotoFragment_MembersInjector.injectPhotoInteractor(
        instance, provideRegistrationPhotoInteractorProvider.get());
    return instance;
  }

  private CodeConfirmationFragment injectCodeConfirmationFragment(
      CodeConfirmationFragment instance) {
    CodeConfirmationFragment_MembersInjector.injectRegistrationInteractor(
        instance, provideRegistrationInteractorProvider.get());
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectUserInteractor(
        instance, provideUserInteractorProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    RegistrationActivity_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private NavigatorFragment injectNavigatorFragment(NavigatorFragment instance) {
    NavigatorFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
    OrderDetailFragment_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private CityZonesFragment injectCityZonesFragment(CityZonesFragment instance) {
    CityZonesFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private CityBoundsFragment injectCityBoundsFragment(CityBoundsFragment instance) {
    CityBoundsFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private AutoPhotoActivity injectAutoPhotoActivity(AutoPhotoActivity instance) {
    AutoPhotoActivity_MembersInjector.injectDriverInteractor(
        instance, provideDriverInteractorProvider.get());
    AutoPhotoActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Constructs a new instance on every call from the cached context and the downloader Retrofit
   * service; no caching happens at this level.
   */
  private RegistrationPhotoBackendImpl getRegistrationPhotoBackendImpl() {
    return new RegistrationPhotoBackendImpl(
        provideAppContextProvider.get(), provideDownloaderRetrofitServiceProvider.get());
  }

  /**
   * Collects the module instances. Each setter throws NullPointerException on null, and calling a
   * setter again replaces the module set before.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private InteractorModule interactorModule;

    private RepositoryModule repositoryModule;

    private DatabaseModule databaseModule;

    private acar.app.driver.framework.di.RepositoryModule frameworkRepositoryModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * The overload is picked by argument type. A framework-package RepositoryModule goes into
     * frameworkRepositoryModule and the data-package one into repositoryModule, so both can be set
     * on the same builder.
     */
    public Builder repositoryModule(
        acar.app.driver.framework.di.RepositoryModule repositoryModule) {
      this.frameworkRepositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when appModule was never set, since it
     * has no default. The other five modules fall back to new no-argument instances.
     */
    public AppComponent build() {
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (frameworkRepositoryModule == null) {
        this.frameworkRepositoryModule = new acar.app.driver.framework.di.RepositoryModule();
      }
      // All six module fields are non-null here, which initialize relies on when it passes them to
      // the factories.
      return new DaggerAppComponent(this);
    }
  }
}

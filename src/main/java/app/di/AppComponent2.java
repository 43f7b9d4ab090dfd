/*
 * Acts as the app-wide dependency container. The constructor creates one provider per binding and
 * tags each with a number that matches a case in SwitchingProvider.get(), and the getters below
 * cast what those providers return to concrete types. The api binding is reached through
 * delegateFactory, which stays empty until the constructor has set up retrofit and then receives
 * the api provider, so bindings that need the api can be declared first. DAOs are not kept in
 * fields: each getter asks the database binding for one on every call, and createRepository
 * combines them into a new StockRepository each time. The members at the end hand the same
 * providers to Hilt's generated code under other names.
 */
package app.di;

import A0.q_2;

import app.account2.StockRepository;

import app.database.migration.ProductDao;
import app.database.migration.ProductGroupDao;
import app.database.migration.StockInItemDao;
import app.database.migration.StockInRecordDao;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.StockOutDao;
import app.database.migration.StockOutRecordDao;
import app.database.migration.SyncQueueDao;

import app.sync.OperationQueue;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Collections;
import java.util.Set;

import com.cyrorio.cyravia.data.local.AppDatabase;

public final class AppComponent2 extends AppComponent3 {
  /**
   * Lets the anonymous builder in retainedComponentBuilder() reach this component, because inside
   * that anonymous class `this` means the builder.
   */
  public final AppComponent2 self = this;

  /**
   * The SwitchingProvider cases that need an Android Context read it from this module, for example
   * the database, SessionStore, SyncScheduler and SettingsStore cases.
   */
  public final q_2 contextModule;

  public final javax.inject.Provider gson;

  public final javax.inject.Provider preferences;

  public final javax.inject.Provider sessionStore;

  /**
   * The api binding is reached through this object. DelegateFactory.get() throws
   * IllegalStateException if it is called before the setDelegate call in the constructor has run.
   */
  public final dagger.internal.DelegateFactory delegateFactory;

  public final javax.inject.Provider refresherImpl;

  /**
   * refresher (id 8) builds nothing itself; it hands back whatever refresherImpl (id 9) supplies,
   * an app.auth.AuthRepository, and AuthInterceptor receives it through this field.
   */
  public final javax.inject.Provider refresher;

  public final javax.inject.Provider authInterceptor;

  public final javax.inject.Provider logInterceptor;

  public final javax.inject.Provider okHttpClient;

  public final javax.inject.Provider retrofit;

  /**
   * Every DAO getter and createRepository read this provider, so all DAOs come from whatever
   * AppDatabase it returns.
   */
  public final javax.inject.Provider database;

  public final javax.inject.Provider dataStore;

  public final javax.inject.Provider localStoreBase;

  public final javax.inject.Provider localStore;

  public final javax.inject.Provider syncService;

  public final javax.inject.Provider portfolioRepository;

  public final javax.inject.Provider sessionRepository;

  public final javax.inject.Provider scheduler;

  public final javax.inject.Provider apiProvider;

  public final javax.inject.Provider alertRepository;

  public final javax.inject.Provider chartRepository;

  public final javax.inject.Provider holdingRepository;

  public final javax.inject.Provider syncUseCase;

  public final javax.inject.Provider notificationHelper;

  public final javax.inject.Provider holdingsSnapshot;

  public final javax.inject.Provider scannerRepository;

  public final javax.inject.Provider marketRepository;

  public final javax.inject.Provider dashboardRepository;

  public final javax.inject.Provider alertUseCase;

  public final javax.inject.Provider preferencesManager;

  public final javax.inject.Provider stockUseCase;

  public final javax.inject.Provider settingsUseCase;

  public final javax.inject.Provider marketDataSource;

  public final javax.inject.Provider historyUseCase;

  public final javax.inject.Provider scanUseCase;

  public final javax.inject.Provider priceUseCase;

  public final javax.inject.Provider serializationConverter;

  public final javax.inject.Provider transactionRepository;

  public final javax.inject.Provider quoteUseCase;

  public final javax.inject.Provider profileUseCase;

  public final javax.inject.Provider authUseCase;

  public final javax.inject.Provider listFetcher;

  public final javax.inject.Provider watchlistUseCase;

  public final javax.inject.Provider importRepository;

  public final javax.inject.Provider dataSyncUseCase;

  public final javax.inject.Provider accountUseCase;

  public final javax.inject.Provider userUseCase;

  public final javax.inject.Provider transactionUseCase;

  /**
   * Assignment order here does not follow the ids. The numbers 0 to 47 each appear exactly once,
   * and the number, not the position, picks the case that builds the object.
   */
  public AppComponent2(q_2 contextModuleParam) {
    contextModule = contextModuleParam;
    // For example, gson gets 3, and case 3 of SwitchingProvider returns new Gson().
    gson = Providers.singleton(this, 3);
    preferences = Providers.singleton(this, 7);
    sessionStore = Providers.singleton(this, 6);
    // Created empty before any provider, so the cases can already refer to it. It is filled in
    // only after retrofit has been assigned.
    this.delegateFactory = new dagger.internal.DelegateFactory();
    refresherImpl = Providers.singleton(this, 9);
    refresher = Providers.singleton(this, 8);
    authInterceptor = Providers.singleton(this, 5);
    logInterceptor = Providers.singleton(this, 10);
    okHttpClient = Providers.singleton(this, 4);
    retrofit = Providers.singleton(this, 2);
    dagger.internal.DelegateFactory delegate = this.delegateFactory;
    // Id 1 is the case that checks the CyraViaApi interface and calls retrofit.create. The field
    // apiProvider (id 18) is a different binding that builds a CachedFetcher.
    javax.inject.Provider apiSource = Providers.singleton(this, 1);
    // The API provider is bound late and may only be set once.
    // Binding here, after retrofit is assigned, breaks the api → retrofit → okHttpClient →
    // authInterceptor → refresher → AuthRepository cycle. A second assignment is rejected by the
    // check above.
    dagger.internal.DelegateFactory.setDelegate(delegate, apiSource);
    // Id 11 builds the Room database over the file "stock_scan.db".
    database = Providers.singleton(this, 11);
    dataStore = Providers.singleton(this, 12);
    localStoreBase = Providers.singleton(this, 15);
    localStore = Providers.singleton(this, 14);
    syncService = Providers.singleton(this, 16);
    portfolioRepository = Providers.singleton(this, 13);
    // Id 0 builds app.account2.AuthRepository, which is the type getAuthRepository() casts this
    // provider's object to.
    sessionRepository = Providers.singleton(this, 0);
    scheduler = Providers.singleton(this, 17);
    apiProvider = Providers.singleton(this, 18);
    alertRepository = Providers.singleton(this, 20);
    chartRepository = Providers.singleton(this, 21);
    holdingRepository = Providers.singleton(this, 22);
    syncUseCase = Providers.singleton(this, 19);
    notificationHelper = Providers.singleton(this, 23);
    holdingsSnapshot = Providers.singleton(this, 25);
    scannerRepository = Providers.singleton(this, 26);
    marketRepository = Providers.singleton(this, 24);
    dashboardRepository = Providers.singleton(this, 27);
    alertUseCase = Providers.singleton(this, 28);
    preferencesManager = Providers.singleton(this, 30);
    stockUseCase = Providers.singleton(this, 29);
    settingsUseCase = Providers.singleton(this, 31);
    marketDataSource = Providers.singleton(this, 32);
    historyUseCase = Providers.singleton(this, 33);
    scanUseCase = Providers.singleton(this, 34);
    priceUseCase = Providers.singleton(this, 35);
    serializationConverter = Providers.singleton(this, 37);
    transactionRepository = Providers.singleton(this, 36);
    quoteUseCase = Providers.singleton(this, 38);
    profileUseCase = Providers.singleton(this, 39);
    authUseCase = Providers.singleton(this, 40);
    listFetcher = Providers.singleton(this, 41);
    watchlistUseCase = Providers.singleton(this, 42);
    importRepository = Providers.singleton(this, 43);
    dataSyncUseCase = Providers.singleton(this, 44);
    accountUseCase = Providers.singleton(this, 45);
    userUseCase = Providers.singleton(this, 46);
    transactionUseCase = Providers.singleton(this, 47);
  }

  /**
   * Unlike its siblings this getter is static, so it takes the component as an argument. It
   * returns the SyncQueueDao, which the OperationQueue, SyncManager, SyncPuller and
   * SyncStatusHolder cases use.
   */
  public static SyncQueueDao getAlertDao(AppComponent2 instance) {
    AppDatabase database = (AppDatabase) instance.database.get();
    SyncQueueDao dao = database.syncQueueDao();
    Z5.d_2.e(dao);
    return dao;
  }

  /**
   * Each DAO getter reads the database binding and asks it for one DAO on every call. A caller
   * that needs several DAOs, such as createRepository, makes one such call per DAO.
   */
  public final ProductDao getWatchlistDao() {
    AppDatabase database = (AppDatabase) this.database.get();
    ProductDao dao = database.productDao();
    Z5.d_2.e(dao);
    return dao;
  }

  public final ProductGroupDao getPortfolioDao() {
    AppDatabase database = (AppDatabase) this.database.get();
    ProductGroupDao dao = database.productGroupDao();
    Z5.d_2.e(dao);
    return dao;
  }

  public final StockInItemDao getTransactionDao() {
    AppDatabase database = (AppDatabase) this.database.get();
    StockInItemDao dao = database.stockInItemDao();
    Z5.d_2.e(dao);
    return dao;
  }

  public final StockInRecordDao getPriceDao() {
    AppDatabase database = (AppDatabase) this.database.get();
    StockInRecordDao dao = database.stockInRecordDao();
    Z5.d_2.e(dao);
    return dao;
  }

  public final StockLifeDaoImpl getStockDao() {
    AppDatabase database = (AppDatabase) this.database.get();
    StockLifeDaoImpl dao = database.stockLifeRecordDao();
    Z5.d_2.e(dao);
    return dao;
  }

  public final StockOutDao getHistoryDao() {
    AppDatabase database = (AppDatabase) this.database.get();
    StockOutDao dao = database.stockOutDao();
    Z5.d_2.e(dao);
    return dao;
  }

  public final StockOutRecordDao getUserDao() {
    AppDatabase database = (AppDatabase) this.database.get();
    StockOutRecordDao dao = database.stockOutRecordDao();
    Z5.d_2.e(dao);
    return dao;
  }

  /**
   * Builds a new StockRepository on every call, unlike the cached fields. Its eight DAOs all come
   * from the one database binding, and chartRepository supplies the OperationQueue.
   */
  public final StockRepository createRepository() {
    // Arguments go in this order: the database, then StockInRecordDao, StockInItemDao,
    // StockOutRecordDao, StockOutDao, ProductDao, ProductGroupDao, StockLifeDaoImpl, and last the
    // OperationQueue built by case 21.
    return new StockRepository((AppDatabase) database.get(), getPriceDao(), getTransactionDao(), getUserDao(), getHistoryDao(), getWatchlistDao(), getPortfolioDao(), getStockDao(), (OperationQueue) chartRepository.get());
  }

  /** Hilt's retained-component builder: each activity's retained component hangs off this component. */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is ignored, and the builder returns itself so calls can be chained. Nothing
        // from the holder reaches ComponentImpl.
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // Each build() makes a new ComponentImpl around this component.
        return new ComponentImpl(self);
      }
    };
  }

  /** SyncPushWorker's entry point: the push and pull halves of a sync and what a run needs. */
  public final app.sync.SyncManager getPush() {
    // marketRepository holds id 24, the case that builds SyncManager, so this cast matches what
    // that case returns.
    return (app.sync.SyncManager) marketRepository.get();
  }

  public final app.sync.SyncPuller getPull() {
    // dashboardRepository holds id 27, the case that builds SyncPuller.
    return (app.sync.SyncPuller) dashboardRepository.get();
  }

  public final app.account2.AuthRepository getAuthRepository() {
    // sessionRepository holds id 0, which builds app.account2.AuthRepository from the api, session
    // store, database, cursor store and EntitlementRepository.
    return (app.account2.AuthRepository) sessionRepository.get();
  }

  public final app.stocktake2.StocktakeSubmitter getSyncUseCase() {
    // syncUseCase holds id 19. Each time that case runs, it makes its own StockRepository through
    // createRepository.
    return (app.stocktake2.StocktakeSubmitter) syncUseCase.get();
  }

  public final app.sync.SyncScheduler getScheduler() {
    // scheduler holds id 17, a SyncScheduler built from the Context alone.
    return (app.sync.SyncScheduler) scheduler.get();
  }

  /** No binding disables Hilt's fragment getContext fix, so the set is empty. */
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // Collections.emptySet() is immutable, so adding to the returned set throws
    // UnsupportedOperationException.
    return Collections.emptySet();
  }

  /*
   * The generated fragments' names for the bindings above: each reads the same provider when asked, and
   * stockDao()/stockQueriesSource() build a StockRepository as createRepository() does.
   */
  public final AppComponent2 singletonComponent = this;
  /**
   * These field initializers run before the constructor body assigns sessionStore and the other
   * providers. That is why each lambda reads its field only when it is called: reading the field
   * here would see null.
   */
  public final javax.inject.Provider sessionStoreProvider = () -> AppComponent2.this.sessionStore.get();
  /**
   * Reads notificationHelper, id 23, which builds SettingsStore.
   */
  public final javax.inject.Provider settingsStoreProvider = () -> AppComponent2.this.notificationHelper.get();
  /**
   * Same object as settingsStoreProvider, so both names return whatever notificationHelper
   * supplies.
   */
  public final javax.inject.Provider provideSettingsStoreProvider = settingsStoreProvider;
  public final javax.inject.Provider syncSchedulerProvider = () -> AppComponent2.this.scheduler.get();
  /**
   * Same lambda as syncSchedulerProvider, backed by id 17.
   */
  public final javax.inject.Provider provideSyncSchedulerFactoryProvider = syncSchedulerProvider;
  /**
   * Reads alertUseCase, id 28, which builds RewardedShelfRepository.
   */
  public final javax.inject.Provider rewardedShelfRepositoryProvider = () -> AppComponent2.this.alertUseCase.get();
  /**
   * Reads stockUseCase, id 29, which builds ImageUploader.
   */
  public final javax.inject.Provider imageUploaderProvider = () -> AppComponent2.this.stockUseCase.get();
  /**
   * Reads scanUseCase, id 34, which builds BatchUnlockChecker and gives it its own
   * StockRepository.
   */
  public final javax.inject.Provider batchUnlockCheckerProvider = () -> AppComponent2.this.scanUseCase.get();
  /**
   * Reads syncService, id 16, whose object is either a PangleAdGateway or a NoOpBannerAd.
   * provideSyncService2Provider is this same lambda.
   */
  public final javax.inject.Provider bannerAdProvider = () -> AppComponent2.this.syncService.get();
  public final javax.inject.Provider provideSyncService2Provider = bannerAdProvider;
  /**
   * Reads priceUseCase, id 35, which builds InterstitialGate.
   * provideFilterWatermarkUseCaseProvider is this same lambda.
   */
  public final javax.inject.Provider interstitialGateProvider = () -> AppComponent2.this.priceUseCase.get();
  public final javax.inject.Provider provideFilterWatermarkUseCaseProvider = interstitialGateProvider;
  /**
   * Reads settingsUseCase, id 31, which builds HistoryWindowUseCase.
   */
  public final javax.inject.Provider historyWindowUseCaseProvider = () -> AppComponent2.this.settingsUseCase.get();
  /**
   * Reads portfolioRepository, id 13, which builds EntitlementRepository.
   */
  public final javax.inject.Provider entitlementRepositoryProvider = () -> AppComponent2.this.portfolioRepository.get();

  public final StockRepository stockDao() {
    // Two calls, even back to back, return different objects, so state held inside one repository
    // is not seen through another.
    return createRepository();
  }

  public final StockRepository stockQueriesSource() {
    return createRepository();
  }
}

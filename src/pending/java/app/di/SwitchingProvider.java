package app.di;

import F2.p_2;

import H5.H_2;
import H5.s0_2;
import H5.x_2;

import R0.r_2;

import R5.C_2;
import R5.D_2;

import android.content.Context;

import app.account2.AccountRepository;
import app.account2.CachedFetcher;
import app.account2.NotificationHelper;
import app.account2.PortfolioRepository;
import app.account2.PreferencesManager;
import app.account2.StockRepository;
import app.account2.TeamRepository;
import app.account2.WatchlistRepository;

import ads.pangle.BannerAd;
import ads.pangle.CommerceStorage;
import ads.pangle.LocalStorage;
import ads.pangle.NoOpBannerAd;
import ads.pangle.PangleAdGateway;
import ads.pangle.PangleInitializer;

import app.auth.AuthInterceptor;
import app.auth.AuthRepository;
import app.auth.LogInterceptor;
import app.auth.CyraViaApi;

import binding2.ApiCallWrapper;

import app.data.SessionStore;

import app.database.migration.PortfolioDao;
import app.database.migration.ProductGroupDao;
import app.database.migration.ProductGroupSeedCallback;
import app.database.migration.StockInRecordDao;
import app.database.migration.StockLifeDao;
import app.database.migration.StockOutRecordDao;
import app.database.migration.SyncQueueDao;
import app.database.migration.WatchlistDao;

import app.imports.ImportRepository;

import app.lambdas.SessionLambda;

import app.lookup.ResolverLambda;

import app.market.MarketDataSource;

import app.prefs.Preferences;

import app.stocktake2.AdjustmentRepository;
import app.stocktake2.AlertUseCase;
import app.stocktake2.ContributionStatusFetcher;
import app.stocktake2.ContributionSubmitter;
import app.stocktake2.FeedbackRepository;
import app.stocktake2.FeedbackSubmitter;
import app.stocktake2.InventoryRepository;
import app.stocktake2.ListFetcher;
import app.stocktake2.ProductLookup;
import app.stocktake2.ProductResolver;
import app.stocktake2.ScanHistoryService;
import app.stocktake2.ScanLimitService;
import app.stocktake2.SettingsUseCase;
import app.stocktake2.StockUseCase;
import app.stocktake2.StocktakeRepository;
import app.stocktake2.UnlockService;

import app.shared.CalendarBinding;
import app.sync.CalendarRepository;
import app.sync.DashboardRepository;
import app.sync.HoldingsSnapshotStore;
import app.sync.MarketRepository;
import app.sync.ScannerStore;
import app.sync.SyncCursorStore;
import app.sync.SyncScheduler;
import app.sync.SyncStatusHolder;

import com.google.gson.Gson;

import com.cyrorio.cyravia.data.local.AppDatabase;

import h6.L_2;
import h6.S_2;
import h6.T_2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Builds the object bound to providerId, with ids 0 to 47 matching the Providers.singleton calls
 * in AppComponent2's constructor. Every case except 8 and 14 constructs a new object on each get()
 * call. Cases 8 and 14 forward to another field of the component.
 */
public final class SwitchingProvider implements j5.d_2 {
  public final AppComponent2 component;

  public final int providerId;

  public SwitchingProvider(AppComponent2 component, int providerId) {
    this.component = component;
    this.providerId = providerId;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    switch (this.providerId) {
      case 0: // app.account2.AccountRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          AppDatabase database = (AppDatabase) component.database.get();
          SyncCursorStore cursorStore = (SyncCursorStore) component.dataStore.get();
          PortfolioRepository portfolioRepository = (PortfolioRepository) component.portfolioRepository.get();
          return new AccountRepository(api, session, database, cursorStore, portfolioRepository);
        }

      case 1: // app.auth.CyraViaApi
        {
          T_2 retrofit = (T_2) component.retrofit.get();
          // Validate the service interface before building its proxy.
          if (!CyraViaApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Walks CyraViaApi and all its superinterfaces breadth first. A generic type anywhere
          // in that tree is rejected. When the generic type is inherited, the message names both
          // it and CyraViaApi.
          ArrayDeque deque = new ArrayDeque<>(1);
          deque.add(CyraViaApi.class);
          while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
              StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
              builder.append(type.getName());
              if (type != CyraViaApi.class) {
                builder.append(" which is an interface of ");
                builder.append(CyraViaApi.class.getName());
              }
              String message = builder.toString();
              throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, type.getInterfaces());
          }
          // Every method call on the returned object is dispatched to the S_2 handler built from
          // the retrofit instance. The interface checks above must pass before this line is
          // reached.
          Object service = Proxy.newProxyInstance(CyraViaApi.class.getClassLoader(), new Class[]{CyraViaApi.class},
              new S_2(retrofit));
          return (CyraViaApi) service;
        }

      case 2: // retrofit
        {
          Gson gson = (Gson) component.gson.get();
          D_2 client = (D_2) component.okHttpClient.get();
          ArrayList converterFactories = new ArrayList<>();
          ArrayList callAdapterFactories = new ArrayList<>();
          Q0.l_2 urlBuilder = new Q0.l_2();
          urlBuilder.h(null, System.getProperty("cyravia.baseUrl", "https://api.example/"));
          R5.w_2 baseUrl = urlBuilder.a();
          ArrayList pathSegments = baseUrl.f;
          // The base URL must end in "/". Such a URL leaves an empty last element in baseUrl.f,
          // and any other URL is rejected here before anything else is built.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          // The gson-backed factory is the only one added here. It lands between the leading
          // h6.b_2(0) entry and the defaults in the final list.
          converterFactories.add(new i6.a_2(gson));
          E.f_2 callbackExecutor = L_2.a;
          h6.a_2 builtIns = L_2.c;
          // Locally added call adapters come first and the defaults follow. Here the local list is
          // empty, so only the defaults end up in it.
          ArrayList allCallAdapters = new ArrayList<>(callAdapterFactories);
          List defaultCallAdapters = builtIns.a(callbackExecutor);
          allCallAdapters.addAll(defaultCallAdapters);
          List defaultConverters = builtIns.b();
          int size = defaultConverters.size();
          // The capacity counts the leading entry, the added factories and the defaults. For
          // example, 1 added factory plus 2 defaults gives 1 + 1 + 2 = 4.
          int capacity = converterFactories.size() + 1 + size;
          ArrayList allConverters = new ArrayList<>(capacity);
          // This h6.b_2(0) entry is always first, ahead of the gson-backed factory and the
          // defaults. Adding a converter above it changes that order.
          allConverters.add(new h6.b_2(0));
          allConverters.addAll(converterFactories);
          allConverters.addAll(defaultConverters);
          // Both lists are frozen, so any later add or remove on them throws
          // UnsupportedOperationException.
          List converters = Collections.unmodifiableList(allConverters);
          List callAdapters = Collections.unmodifiableList(allCallAdapters);
          defaultCallAdapters.size();
          return new T_2(client, baseUrl, converters, callAdapters, callbackExecutor);
        }

      case 3: // com.google.gson.Gson
        return new Gson();

      case 4: // http client
        {
          AuthInterceptor authInterceptor = (AuthInterceptor) component.authInterceptor.get();
          LogInterceptor logInterceptor = (LogInterceptor) component.logInterceptor.get();
          C_2 builder = new C_2();
          TimeUnit unit = TimeUnit.SECONDS;
          builder.r = S5.b_2.b(30L, unit);
          builder.s = S5.b_2.b(30L, unit);
          builder.t = S5.b_2.b(30L, unit);
          // logInterceptor is added to builder.c ahead of authInterceptor. Swapping these two
          // lines swaps their positions in that list.
          builder.c.add(logInterceptor);
          builder.c.add(authInterceptor);
          return new D_2(builder);
        }

      case 5: // app.auth.AuthInterceptor
        {
          SessionStore session = (SessionStore) component.sessionStore.get();
          AuthRepository refresher = (AuthRepository) component.refresher.get();
          Gson gson = (Gson) component.gson.get();
          return new AuthInterceptor(session, refresher, gson);
        }

      case 6: // app.data.SessionStore
        {
          AppComponent2 appComponent = component;
          Context context = appComponent.contextModule.a;
          Preferences preferences = (Preferences) appComponent.preferences.get();
          return new SessionStore(context, preferences);
        }

      case 7: // app.prefs.Preferences
        return new Preferences();

      case 8: // refresher binding
        {
          // This does not create its own instance. The refresher field yields whatever
          // refresherImpl provides.
          AuthRepository impl = (AuthRepository) component.refresherImpl.get();
          return impl;
        }

      case 9: // app.auth.AuthRepository
        {
          SessionStore session = (SessionStore) component.sessionStore.get();
          j5.a_2 apiDelegate = component.delegateFactory;
          // AuthRepository gets delegateFactory wrapped instead of a resolved api, because
          // resolving the api here would form a cycle. The api needs retrofit, retrofit needs
          // okHttpClient, okHttpClient needs authInterceptor, and authInterceptor needs this
          // repository. requireNonNull throws at once if delegateFactory is still null.
          j5.b_2 lazyApi = new j5.b_2(Objects.requireNonNull(apiDelegate));
          return new AuthRepository(session, lazyApi);
        }

      case 10: // app.auth.LogInterceptor
        {
          LogInterceptor logInterceptor = new LogInterceptor();
          logInterceptor.level = 1;
          return logInterceptor;
        }

      case 11: // com.cyrorio.cyravia.data.local.AppDatabase
        {
          r_2 builder = p_2.n(component.contextModule.a, AppDatabase.class, "stock_scan.db");
          S0.a_2[] migrations = AppDatabase.MIGRATIONS;
          // The builder receives a copy of AppDatabase.MIGRATIONS, not the shared array itself.
          builder.a(Arrays.copyOf(migrations, migrations.length));
          ProductGroupSeedCallback callback = AppDatabase.SEED_CALLBACK;
          // The seed callback is attached before b() builds the database.
          builder.d.add(callback);
          return (AppDatabase) builder.b();
        }

      case 12: // app.sync.SyncCursorStore
        {
          Context context = component.contextModule.a;
          return new SyncCursorStore(context);
        }

      case 13: // app.account2.PortfolioRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          Gson gson = (Gson) component.gson.get();
          BannerAd bannerAd = (BannerAd) component.syncService.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new PortfolioRepository(api, localStorage, gson, bannerAd, session);
        }

      case 14: // ads.pangle.LocalStorage
        {
          // LocalStorage is served by the localStoreBase binding, so both bindings lead to the
          // CommerceStorage built in case 15.
          CommerceStorage impl = (CommerceStorage) component.localStoreBase.get();
          return impl;
        }

      case 15: // ads.pangle.CommerceStorage
        return new CommerceStorage(component.contextModule.a);

      case 16: // ads.pangle.BannerAd
        {
          SessionStore session = (SessionStore) component.sessionStore.get();
          boolean initialized = PangleInitializer.initialized;
          // The real ad gateway is only used when both ad ids are set.
          if (!G5.e.l0("YOUR_APP_ID") && !G5.e.l0("YOUR_SLOT_ID")) {
            SessionLambda sessionLambda = new SessionLambda(15, session);
            return new PangleAdGateway(sessionLambda);
          }
          // Any other outcome gets the no-op banner, so syncService always yields a BannerAd.
          return new NoOpBannerAd();
        }

      case 17: // app.sync.SyncScheduler
        {
          Context context = component.contextModule.a;
          return new SyncScheduler(context);
        }

      case 18: // app.account2.CachedFetcher
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          ApiCallWrapper apiCall = new ApiCallWrapper(4, api);
          return new CachedFetcher(apiCall);
        }

      case 19: // app.stocktake2.InventoryRepository
        {
          WatchlistRepository watchlistRepository = (WatchlistRepository) component.alertRepository.get();
          // createRepository() builds a new StockRepository on every call. It is not a shared
          // instance.
          StockRepository stockRepository = component.createRepository();
          CalendarBinding calendarBinding = (CalendarBinding) component.holdingRepository.get();
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          AppDatabase database = (AppDatabase) component.database.get();
          return new InventoryRepository(watchlistRepository, stockRepository, calendarBinding, api, database);
        }

      case 20: // app.account2.WatchlistRepository
        {
          AppDatabase database = (AppDatabase) component.database.get();
          AppDatabase database1 = (AppDatabase) component.database.get();
          ProductGroupDao productGroupDao = database1.productGroupDao();
          Z5.d_2.e(productGroupDao);
          WatchlistDao watchlistDao = component.getWatchlistDao();
          return new WatchlistRepository(database, productGroupDao, watchlistDao);
        }

      case 21: // app.sync.CalendarRepository
        {
          SyncQueueDao syncQueueDao = AppComponent2.getAlertDao(component);
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new CalendarRepository(syncQueueDao, session);
        }

      case 22: // app.shared.CalendarBinding
        {
          SyncScheduler scheduler = (SyncScheduler) component.scheduler.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new CalendarBinding(scheduler, session);
        }

      case 23: // app.account2.NotificationHelper
        {
          Context context = component.contextModule.a;
          return new NotificationHelper(context);
        }

      case 24: // app.sync.MarketRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          SyncQueueDao syncQueueDao = AppComponent2.getAlertDao(component);
          WatchlistDao watchlistDao = component.getWatchlistDao();
          StockLifeDao stockLifeDao = component.getStockDao();
          StockInRecordDao stockInRecordDao = component.getPriceDao();
          StockOutRecordDao stockOutRecordDao = component.getUserDao();
          SessionStore session = (SessionStore) component.sessionStore.get();
          Gson gson = (Gson) component.gson.get();
          AccountRepository accountRepository = (AccountRepository) component.sessionRepository.get();
          HoldingsSnapshotStore snapshotStore = (HoldingsSnapshotStore) component.holdingsSnapshot.get();
          ScannerStore scannerStore = (ScannerStore) component.scannerRepository.get();
          return new MarketRepository(api, syncQueueDao, watchlistDao, stockLifeDao, stockInRecordDao, stockOutRecordDao, session, gson, accountRepository, snapshotStore, scannerStore);
        }

      case 25: // app.sync.HoldingsSnapshotStore
        {
          WatchlistDao watchlistDao = component.getWatchlistDao();
          PortfolioDao portfolioDao = component.getPortfolioDao();
          StockLifeDao stockLifeDao = component.getStockDao();
          CalendarRepository calendarRepository = (CalendarRepository) component.chartRepository.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new HoldingsSnapshotStore(watchlistDao, portfolioDao, stockLifeDao, calendarRepository, session);
        }

      case 26: // app.sync.ScannerStore
        return new ScannerStore();

      case 27: // app.sync.DashboardRepository
        return new DashboardRepository((CyraViaApi) component.delegateFactory.get(), (SessionStore) component.sessionStore.get(), (SyncCursorStore) component.dataStore.get(), component.getWatchlistDao(), component.getPortfolioDao(), component.getStockDao(),
            AppComponent2.getAlertDao(component), component.getPriceDao(), component.getTransactionDao(), component.getUserDao(), component.getHistoryDao(), (Gson) component.gson.get(), (ScannerStore) component.scannerRepository.get());

      case 28: // app.stocktake2.AlertUseCase
        {
          PortfolioRepository portfolioRepository = (PortfolioRepository) component.portfolioRepository.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          return new AlertUseCase(portfolioRepository, localStorage);
        }

      case 29: // app.stocktake2.StockUseCase
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          PreferencesManager preferencesManager = (PreferencesManager) component.preferencesManager.get();
          return new StockUseCase(api, preferencesManager);
        }

      case 30: // app.account2.PreferencesManager
        {
          Context context = component.contextModule.a;
          return new PreferencesManager(context);
        }

      case 31: // app.stocktake2.SettingsUseCase
        {
          PortfolioRepository portfolioRepository = (PortfolioRepository) component.portfolioRepository.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          return new SettingsUseCase(portfolioRepository, localStorage);
        }

      case 32: // app.market.MarketDataSource
        {
          AppComponent2 appComponent;
          return new MarketDataSource((appComponent = component).contextModule.a, appComponent.getWatchlistDao(), component.getTransactionDao(), component.getHistoryDao(), component.getStockDao());
        }

      case 33: // app.stocktake2.ScanHistoryService
        {
          PortfolioRepository portfolioRepository = (PortfolioRepository) component.portfolioRepository.get();
          return new ScanHistoryService(portfolioRepository);
        }

      case 34: // app.stocktake2.ScanLimitService
        {
          PortfolioRepository portfolioRepository = (PortfolioRepository) component.portfolioRepository.get();
          StockRepository stockRepository = component.createRepository();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          return new ScanLimitService(portfolioRepository, stockRepository, localStorage);
        }

      case 35: // app.stocktake2.UnlockService
        {
          PortfolioRepository portfolioRepository = (PortfolioRepository) component.portfolioRepository.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          BannerAd bannerAd = (BannerAd) component.syncService.get();
          return new UnlockService(portfolioRepository, localStorage, bannerAd);
        }

      case 36: // app.sync.SyncStatusHolder
        {
          SessionStore session = (SessionStore) component.sessionStore.get();
          SyncQueueDao syncQueueDao = AppComponent2.getAlertDao(component);
          ScannerStore scannerStore = (ScannerStore) component.scannerRepository.get();
          x_2 scope = (x_2) component.serializationConverter.get();
          return new SyncStatusHolder(session, syncQueueDao, scannerStore, scope);
        }

      case 37: // coroutine scope
        return H5.A_2.a(E.g_2.B(new s0_2(), H_2.b));

      case 38: // app.stocktake2.ContributionSubmitter
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          StockUseCase stockUseCase = (StockUseCase) component.stockUseCase.get();
          return new ContributionSubmitter(api, stockUseCase);
        }

      case 39: // app.stocktake2.ContributionStatusFetcher
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          return new ContributionStatusFetcher(api);
        }

      case 40: // app.stocktake2.FeedbackRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          return new FeedbackRepository(api);
        }

      case 41: // app.stocktake2.ListFetcher
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          return new ListFetcher(api);
        }

      case 42: // app.stocktake2.FeedbackSubmitter
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          StockUseCase stockUseCase = (StockUseCase) component.stockUseCase.get();
          return new FeedbackSubmitter(api, stockUseCase);
        }

      case 43: // app.imports.ImportRepository
        {
          AppDatabase database = (AppDatabase) component.database.get();
          Z5.d_2.e(database.importDao());
          return new ImportRepository();
        }

      case 44: // app.stocktake2.ProductLookup
        {
          // Four separate StockRepository instances and two ProductResolvers are built here,
          // because each createRepository() call returns a new one. The first resolver goes to
          // ProductLookup directly. The second resolver sits inside ResolverLambda.
          StockRepository stockRepository = component.createRepository();
          AppComponent2 first = component;
          StockRepository stockRepository1 = first.createRepository();
          CyraViaApi api = (CyraViaApi) first.delegateFactory.get();
          PortfolioRepository portfolioRepository = (PortfolioRepository) first.portfolioRepository.get();
          ProductResolver resolver = new ProductResolver(stockRepository1, api, portfolioRepository);
          AppComponent2 second = component;
          StockRepository stockRepository2 = second.createRepository();
          CyraViaApi api1 = (CyraViaApi) second.delegateFactory.get();
          PortfolioRepository portfolioRepository1 = (PortfolioRepository) second.portfolioRepository.get();
          ProductResolver resolver1 = new ProductResolver(stockRepository2, api1, portfolioRepository1);
          // This is a fourth repository, held only by ResolverLambda. It is distinct from the one
          // inside resolver1.
          StockRepository stockRepository3 = second.createRepository();
          ResolverLambda resolverLambda = new ResolverLambda(resolver1, 18, stockRepository3);
          x_2 scope = (x_2) component.serializationConverter.get();
          return new ProductLookup(stockRepository, resolver, resolverLambda, scope);
        }

      case 45: // app.stocktake2.AdjustmentRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          return new AdjustmentRepository(api);
        }

      case 46: // app.stocktake2.StocktakeRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          AppDatabase database = (AppDatabase) component.database.get();
          return new StocktakeRepository(api, database);
        }

      case 47: // app.account2.TeamRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new TeamRepository(api, session);
        }

      // Only ids 0 to 47 are handled. Any other id throws AssertionError carrying that id. A new
      // binding needs both a case here and a matching Providers.singleton call in AppComponent2.
      default:
        {
          int id = this.providerId;
          throw new AssertionError(id);
        }
    }
  }
}

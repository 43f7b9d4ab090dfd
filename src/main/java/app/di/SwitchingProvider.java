/*
 * Builds each binding of AppComponent2 on request. get() switches on providerId, collects the
 * object's dependencies from the component's provider fields, its DAO getters, createRepository()
 * or the api held in delegateFactory, and then constructs the result. An instance holds only its
 * component and id and caches nothing, so every call to get() runs its case again. Most cases
 * return a new object, while cases 8 and 14 return another binding's object, and any id outside 0
 * to 47 throws AssertionError. Cases never call one another directly; they reach each other's
 * objects through the component's fields.
 */
package app.di;


import H5.H_2;
import kotlinx.coroutines.CoroutineScope;


import okhttp3.OkHttpClient;

import android.content.Context;

import app.account2.CachedFetcher;
import app.account2.ContextHolder;
import app.account2.EntitlementRepository;
import app.account2.SettingsStore;
import app.account2.StockRepository;
import app.account2.StocktakeDraftQueries;
import app.account2.SyncRepository;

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

import app.database.migration.ProductDao;
import app.database.migration.ProductGroupDao;
import app.database.migration.ProductGroupSeedCallback;
import app.database.migration.StockInItemDao;
import app.database.migration.StockInRecordDao;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.StockOutRecordDao;
import app.database.migration.SyncQueueDao;

import app.drm.WidevineIdSource;

import app.stock.export.CsvExporter;

import app.tracking.ImportRepository;

import app.stocktake2.AdjustmentRepository;
import app.stocktake2.ArchiveLookup;
import app.stocktake2.BatchUnlockChecker;
import app.stocktake2.ContributionStatusFetcher;
import app.stocktake2.ContributionSubmitter;
import app.stocktake2.ExportStatusChecker;
import app.stocktake2.FeedbackRepository;
import app.stocktake2.FeedbackSubmitter;
import app.stocktake2.HistoryWindowUseCase;
import app.stocktake2.ImageUploader;
import app.stocktake2.InterstitialGate;
import app.stocktake2.ListFetcher;
import app.stocktake2.ProductLookup;
import app.stocktake2.RewardedShelfRepository;
import app.stocktake2.StocktakeRepository;
import app.stocktake2.StocktakeSubmitter;

import app.shared.CalendarBinding;
import app.sync.BackfillUploader;
import app.sync.OperationQueue;
import app.sync.RunTracker;
import app.sync.SessionSyncChecker;
import app.sync.SyncCursorStore;
import app.sync.SyncManager;
import app.sync.SyncPuller;
import app.sync.SyncScheduler;
import app.sync.SyncStatusHolder;

import com.google.gson.Gson;

import com.cyrorio.cyravia.data.local.AppDatabase;

import retrofit2.Retrofit;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SwitchingProvider implements javax.inject.Provider {
  /**
   * Supplies every dependency. Cases go through its fields and getters instead of constructing
   * their dependencies themselves.
   */
  public final AppComponent2 component;

  /**
   * Selects the switch case. Ids 0 to 47 are handled, and any other value fails only when get() is
   * called.
   */
  public final int providerId;

  /**
   * No range check is done here, so a bad id is only reported by the default branch of get().
   */
  public SwitchingProvider(AppComponent2 component, int providerId) {
    this.component = component;
    this.providerId = providerId;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    switch (this.providerId) {
      case 0: // app.account2.AuthRepository
        {
          // Works only once the AppComponent2 constructor has called setDelegate; before that,
          // DelegateFactory.get() throws IllegalStateException.
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          AppDatabase database = (AppDatabase) component.database.get();
          SyncCursorStore cursorStore = (SyncCursorStore) component.dataStore.get();
          EntitlementRepository portfolioRepository = (EntitlementRepository) component.portfolioRepository.get();
          // This is app.account2.AuthRepository, not the app.auth.AuthRepository imported above
          // and built in case 9. The fully qualified name keeps the two apart.
          return new app.account2.AuthRepository(api, session, database, cursorStore, portfolioRepository);
        }

      case 1: // app.auth.CyraViaApi
        {
          // Id 2, so this call runs the retrofit case below, which in turn needs gson and the HTTP
          // client.
          Retrofit retrofit = (Retrofit) component.retrofit.get();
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
            // Interfaces are taken from the front and their superinterfaces are appended at the
            // back, which gives the breadth-first order.
            Class type = (Class) deque.removeFirst();
            // For example, if CyraViaApi extended a generic interface Base<T>, the check would
            // pass for CyraViaApi itself and fail on Base, with the message "Type parameters are
            // unsupported on <Base's name> which is an interface of app.auth.CyraViaApi".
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
            // No visited set is kept, so an interface reachable by two paths is queued and checked
            // twice, which gives the same result both times.
            Collections.addAll(deque, type.getInterfaces());
          }
          // Every method call on the returned object is dispatched to the service proxy that retrofit.create builds from
          // the retrofit instance. The interface checks above must pass before this line is
          // reached.
          Object service = retrofit.create(CyraViaApi.class);
          return (CyraViaApi) service;
        }

      case 2: // retrofit
        {
          Gson gson = (Gson) component.gson.get();
          OkHttpClient client = (OkHttpClient) component.okHttpClient.get();
          ArrayList converterFactories = new ArrayList<>();
          // Stays empty, so the loop that adds call adapter factories adds nothing.
          ArrayList callAdapterFactories = new ArrayList<>();
          // The system property cyravia.baseUrl overrides the default. HttpUrl.get throws
          // IllegalArgumentException for a string that is not a valid http or https URL.
          okhttp3.HttpUrl baseUrl = okhttp3.HttpUrl.get(System.getProperty("cyravia.baseUrl", "https://api.example/"));
          java.util.List pathSegments = baseUrl.pathSegments();
          // The base URL must end in "/". Such a URL leaves an empty last element in its path segments,
          // and any other URL is rejected here before anything else is built.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          // Retrofit.Builder puts its BuiltInConverters first, then the gson-backed factory, then the
          // platform defaults, and appends the default call adapters after the (empty) local list.
          converterFactories.add(retrofit2.converter.gson.GsonConverterFactory.create(gson));
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
          // Factories are added in list order, and Retrofit tries them in that order, using the
          // first one that can handle a type.
          for (Object factory : converterFactories) retrofitBuilder.addConverterFactory((retrofit2.Converter.Factory) factory);
          for (Object factory : callAdapterFactories) retrofitBuilder.addCallAdapterFactory((retrofit2.CallAdapter.Factory) factory);
          return retrofitBuilder.build();
        }

      case 3: // com.google.gson.Gson
        // Uses Gson's default settings. Cases 2, 5, 13, 24 and 27 read it through the gson field.
        return new Gson();

      case 4: // http client
        {
          AuthInterceptor authInterceptor = (AuthInterceptor) component.authInterceptor.get();
          LogInterceptor logInterceptor = (LogInterceptor) component.logInterceptor.get();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          // Connect, read and write timeouts are 30 seconds each.
          TimeUnit unit = TimeUnit.SECONDS;
          builder.connectTimeout(30L, unit);
          builder.readTimeout(30L, unit);
          builder.writeTimeout(30L, unit);
          // logInterceptor is added ahead of authInterceptor. Swapping these two lines swaps their
          // positions in the interceptor list.
          builder.addInterceptor(logInterceptor);
          builder.addInterceptor(authInterceptor);
          return builder.build();
        }

      case 5: // app.auth.AuthInterceptor
        {
          SessionStore session = (SessionStore) component.sessionStore.get();
          // refresher is id 8, which passes through the app.auth.AuthRepository built by case 9.
          AuthRepository refresher = (AuthRepository) component.refresher.get();
          Gson gson = (Gson) component.gson.get();
          return new AuthInterceptor(session, refresher, gson);
        }

      case 6: // app.data.SessionStore
        {
          AppComponent2 appComponent = component;
          Context context = appComponent.contextModule.a;
          // Id 7, a WidevineIdSource built with no arguments.
          WidevineIdSource preferences = (WidevineIdSource) appComponent.preferences.get();
          return new SessionStore(context, preferences);
        }

      case 7: // app.drm.WidevineIdSource
        return new WidevineIdSource();

      case 8: // refresher binding
        {
          // No object of its own is built here; whatever refresherImpl returns is returned as it
          // is.
          AuthRepository impl = (AuthRepository) component.refresherImpl.get();
          return impl;
        }

      case 9: // app.auth.AuthRepository
        {
          SessionStore session = (SessionStore) component.sessionStore.get();
          dagger.internal.DelegateFactory apiDelegate = component.delegateFactory;
          // The api is not fetched here. lazyApi fetches it on its first get() and keeps it, so
          // AuthRepository can be built while retrofit and its HTTP client, which depend on it
          // through AuthInterceptor, are still being built.
          dagger.Lazy lazyApi = dagger.internal.DoubleCheck.lazy(Objects.requireNonNull(apiDelegate));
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
          // The name is the database file. Changing it makes Room open a different file instead of
          // the existing data.
          androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(component.contextModule.a, AppDatabase.class, "stock_scan.db");
          androidx.room.migration.Migration[] migrations = AppDatabase.MIGRATIONS;
          // Arrays.copyOf gives the builder a new array with the same entries, so it does not hold
          // AppDatabase.MIGRATIONS itself.
          builder.addMigrations(Arrays.copyOf(migrations, migrations.length));
          ProductGroupSeedCallback callback = AppDatabase.SEED_CALLBACK;
          // The seed callback is attached before build() builds the database.
          builder.addCallback(callback);
          // Room opens the file on first access rather than in build(), so migrations and the seed
          // callback run at that point.
          return builder.build();
        }

      case 12: // app.sync.SyncCursorStore
        {
          Context context = component.contextModule.a;
          // Held in the dataStore field and read by the cases for app.account2.AuthRepository and
          // SyncPuller.
          return new SyncCursorStore(context);
        }

      case 13: // app.account2.EntitlementRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          Gson gson = (Gson) component.gson.get();
          // Id 16, so an EntitlementRepository receives whichever BannerAd case 16 chose.
          BannerAd bannerAd = (BannerAd) component.syncService.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new EntitlementRepository(api, localStorage, gson, bannerAd, session);
        }

      case 14: // ads.pangle.LocalStorage
        {
          // Id 15. The LocalStorage binding adds no object of its own and returns the
          // CommerceStorage as it is.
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
            // The ad request's user id is the session's current user, read on each request.
            return new PangleAdGateway(() -> {
              Long userId = session.getUserIdFlow().getValue();
              // The user id is read again on each request: a value of 42L gives "42", and no
              // current user gives null.
              return userId == null ? null : String.valueOf(userId);
            });
          }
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

      case 19: // app.stocktake2.StocktakeSubmitter
        {
          // alertRepository is id 20, which builds StocktakeDraftQueries.
          StocktakeDraftQueries watchlistRepository = (StocktakeDraftQueries) component.alertRepository.get();
          // Each run of this case builds a new StockRepository, which is not shared with other
          // bindings.
          StockRepository stockRepository = component.createRepository();
          SessionSyncChecker calendarBinding = (SessionSyncChecker) component.holdingRepository.get();
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          AppDatabase database = (AppDatabase) component.database.get();
          return new StocktakeSubmitter(watchlistRepository, stockRepository, calendarBinding, api, database);
        }

      case 20: // app.account2.StocktakeDraftQueries
        {
          AppDatabase database = (AppDatabase) component.database.get();
          // Both reads go through the same provider. The first value is passed on as the database,
          // and the second is used only to get the draft DAO.
          AppDatabase database1 = (AppDatabase) component.database.get();
          app.database.migration.StocktakeDraftDao productGroupDao = database1.stocktakeDraftDao();
          Z5.d_2.e(productGroupDao);
          ProductDao watchlistDao = component.getWatchlistDao();
          return new StocktakeDraftQueries(database, productGroupDao, watchlistDao);
        }

      case 21: // app.sync.OperationQueue
        {
          // The static getter from AppComponent2, given the component explicitly.
          SyncQueueDao syncQueueDao = AppComponent2.getAlertDao(component);
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new OperationQueue(syncQueueDao, session);
        }

      case 22: // app.sync.SessionSyncChecker
        {
          SyncScheduler scheduler = (SyncScheduler) component.scheduler.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new SessionSyncChecker(scheduler, session);
        }

      case 23: // app.account2.SettingsStore
        {
          Context context = component.contextModule.a;
          return new SettingsStore(context);
        }

      case 24: // app.sync.SyncManager
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          // Each DAO below is fetched again from the database binding on every run of this case.
          SyncQueueDao syncQueueDao = AppComponent2.getAlertDao(component);
          ProductDao watchlistDao = component.getWatchlistDao();
          StockLifeDaoImpl stockLifeDao = component.getStockDao();
          StockInRecordDao stockInRecordDao = component.getPriceDao();
          StockOutRecordDao stockOutRecordDao = component.getUserDao();
          SessionStore session = (SessionStore) component.sessionStore.get();
          Gson gson = (Gson) component.gson.get();
          // Id 0, so building SyncManager also requests app.account2.AuthRepository and everything
          // that binding needs.
          app.account2.AuthRepository accountRepository = (app.account2.AuthRepository) component.sessionRepository.get();
          BackfillUploader snapshotStore = (BackfillUploader) component.holdingsSnapshot.get();
          // Id 26. Cases 24, 27 and 36 all read RunTracker through this same field.
          RunTracker scannerStore = (RunTracker) component.scannerRepository.get();
          return new SyncManager(api, syncQueueDao, watchlistDao, stockLifeDao, stockInRecordDao, stockOutRecordDao, session, gson, accountRepository, snapshotStore, scannerStore);
        }

      case 25: // app.sync.BackfillUploader
        {
          ProductDao watchlistDao = component.getWatchlistDao();
          ProductGroupDao portfolioDao = component.getPortfolioDao();
          StockLifeDaoImpl stockLifeDao = component.getStockDao();
          // chartRepository is id 21, which builds the OperationQueue from SyncQueueDao and the
          // session.
          OperationQueue calendarRepository = (OperationQueue) component.chartRepository.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new BackfillUploader(watchlistDao, portfolioDao, stockLifeDao, calendarRepository, session);
        }

      case 26: // app.sync.RunTracker
        return new RunTracker();

      case 27: // app.sync.SyncPuller
        // Arguments go in this order: api, session, cursor store, then ProductDao,
        // ProductGroupDao, StockLifeDaoImpl, SyncQueueDao, StockInRecordDao, StockInItemDao,
        // StockOutRecordDao, StockOutDao, then gson and the RunTracker.
        return new SyncPuller((CyraViaApi) component.delegateFactory.get(), (SessionStore) component.sessionStore.get(), (SyncCursorStore) component.dataStore.get(), component.getWatchlistDao(), component.getPortfolioDao(), component.getStockDao(),
            AppComponent2.getAlertDao(component), component.getPriceDao(), component.getTransactionDao(), component.getUserDao(), component.getHistoryDao(), (Gson) component.gson.get(), (RunTracker) component.scannerRepository.get());

      case 28: // app.stocktake2.RewardedShelfRepository
        {
          EntitlementRepository portfolioRepository = (EntitlementRepository) component.portfolioRepository.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          return new RewardedShelfRepository(portfolioRepository, localStorage);
        }

      case 29: // app.stocktake2.ImageUploader
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          // preferencesManager is id 30, a ContextHolder built from the Context.
          ContextHolder preferencesManager = (ContextHolder) component.preferencesManager.get();
          return new ImageUploader(api, preferencesManager);
        }

      case 30: // app.account2.ContextHolder
        {
          Context context = component.contextModule.a;
          return new ContextHolder(context);
        }

      case 31: // app.stocktake2.HistoryWindowUseCase
        {
          EntitlementRepository portfolioRepository = (EntitlementRepository) component.portfolioRepository.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          return new HistoryWindowUseCase(portfolioRepository, localStorage);
        }

      case 32: // app.stock.export.CsvExporter
        {
          AppComponent2 appComponent;
          // appComponent is assigned component inside the expression, so every argument comes from
          // the same component.
          return new CsvExporter((appComponent = component).contextModule.a, appComponent.getWatchlistDao(), component.getTransactionDao(), component.getHistoryDao(), component.getStockDao());
        }

      case 33: // app.stocktake2.ExportStatusChecker
        {
          EntitlementRepository portfolioRepository = (EntitlementRepository) component.portfolioRepository.get();
          return new ExportStatusChecker(portfolioRepository);
        }

      case 34: // app.stocktake2.BatchUnlockChecker
        {
          EntitlementRepository portfolioRepository = (EntitlementRepository) component.portfolioRepository.get();
          // As in case 19, this case builds its own new StockRepository on every run.
          StockRepository stockRepository = component.createRepository();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          return new BatchUnlockChecker(portfolioRepository, stockRepository, localStorage);
        }

      case 35: // app.stocktake2.InterstitialGate
        {
          EntitlementRepository portfolioRepository = (EntitlementRepository) component.portfolioRepository.get();
          LocalStorage localStorage = (LocalStorage) component.localStore.get();
          // The same syncService binding that EntitlementRepository receives in case 13.
          BannerAd bannerAd = (BannerAd) component.syncService.get();
          return new InterstitialGate(portfolioRepository, localStorage, bannerAd);
        }

      case 36: // app.sync.SyncStatusHolder
        {
          SessionStore session = (SessionStore) component.sessionStore.get();
          SyncQueueDao syncQueueDao = AppComponent2.getAlertDao(component);
          RunTracker scannerStore = (RunTracker) component.scannerRepository.get();
          // serializationConverter is id 37, the coroutine scope case, and case 44 reads the same
          // field.
          CoroutineScope scope = (CoroutineScope) component.serializationConverter.get();
          return new SyncStatusHolder(session, syncQueueDao, scannerStore, scope);
        }

      case 37: // coroutine scope
        // SupervisorJob(null) creates a supervisor job with no parent, so a failing child
        // coroutine does not cancel its siblings.
        return H5.A_2.a(E.g_2.B(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), H_2.b));

      case 38: // app.stocktake2.ContributionSubmitter
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          // stockUseCase is id 29, the ImageUploader case, and case 42 reads the same field.
          ImageUploader stockUseCase = (ImageUploader) component.stockUseCase.get();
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
          ImageUploader stockUseCase = (ImageUploader) component.stockUseCase.get();
          return new FeedbackSubmitter(api, stockUseCase);
        }

      case 43: // app.tracking.ImportRepository
        {
          AppDatabase database = (AppDatabase) component.database.get();
          Z5.d_2.e(database.appEventDao());
          return new ImportRepository();
        }

      case 44: // app.stocktake2.ProductLookup
        {
          // Four separate StockRepository instances and two ArchiveLookups are built here,
          // because each createRepository() call returns a new one. The first resolver goes to
          // ProductLookup directly. The second resolver sits inside ResolverLambda.
          StockRepository stockRepository = component.createRepository();
          // first and second both refer to the same component; they only group the reads for each
          // of the two ArchiveLookups.
          AppComponent2 first = component;
          StockRepository stockRepository1 = first.createRepository();
          CyraViaApi api = (CyraViaApi) first.delegateFactory.get();
          EntitlementRepository portfolioRepository = (EntitlementRepository) first.portfolioRepository.get();
          ArchiveLookup resolver = new ArchiveLookup(stockRepository1, api, portfolioRepository);
          AppComponent2 second = component;
          StockRepository stockRepository2 = second.createRepository();
          CyraViaApi api1 = (CyraViaApi) second.delegateFactory.get();
          EntitlementRepository portfolioRepository1 = (EntitlementRepository) second.portfolioRepository.get();
          ArchiveLookup resolver1 = new ArchiveLookup(stockRepository2, api1, portfolioRepository1);
          StockRepository stockRepository3 = second.createRepository();
          CalendarBinding resolverLambda = new CalendarBinding(resolver1, 18, stockRepository3);
          CoroutineScope scope = (CoroutineScope) component.serializationConverter.get();
          // stockRepository, the first of the four instances, goes to ProductLookup directly,
          // alongside the first ArchiveLookup.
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
          // Gets the same database binding that the DAO getters read.
          return new StocktakeRepository(api, database);
        }

      case 47: // app.account2.SyncRepository
        {
          CyraViaApi api = (CyraViaApi) component.delegateFactory.get();
          SessionStore session = (SessionStore) component.sessionStore.get();
          return new SyncRepository(api, session);
        }

      default:
        {
          int id = this.providerId;
          // AssertionError(int) uses the number as its message, so an id of 48 produces the
          // message "48".
          throw new AssertionError(id);
        }
    }
  }
}

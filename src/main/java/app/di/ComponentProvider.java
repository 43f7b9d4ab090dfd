/*
 * Turns an integer index into a newly built view model. get() switches on the index fixed at
 * construction, and each of the 44 cases from 0 to 43 gathers that view model's dependencies and
 * calls its constructor. Dependencies come from three places: the AppComponent2 container's
 * providers, read with get() and cast; repositories from createRepository(), often wrapped in
 * StockQueries or StockOperations; and the owning AppModule, which supplies the saved-state handle
 * and helpers such as createRepoHelper and createBuilder. AppModule creates one instance per index
 * and publishes them by class name through viewModelProviders().
 */
package app.di;

import app.account.AccountSecurityViewModel;
import app.account.AuthSettingsViewModel;
import app.account.AuthStateViewModel;
import app.account.AuthViewModel;
import app.account.PhoneAuthViewModel;
import app.account.ProductCheckViewModel;
import app.account2.AuthRepository;
import app.account2.EntitlementRepository;
import app.account2.SettingsStore;
import app.account2.StockRepository;
import app.account2.StocktakeDraftQueries;
import app.account2.SyncRepository;
import app.allrecords.AllRecordsViewModel;
import ads.pangle.BannerAd;
import app.auth.LogInterceptor;
import app.bundle.SourceBundle;
import app.commerce.CommerceViewModel;
import app.commerce.DevTestViewModel;
import app.contribution.ContributionViewModel;
import app.data.SessionStore;
import app.database.migration.ProductDao;
import app.database.migration.ProductGroupDao;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.SyncQueueDao;
import app.feedback.FeedbackDetailViewModel;
import app.feedback.FeedbackListViewModel;
import app.feedback.FeedbackViewModel;
import app.tracking.ImportRepository;
import app.inventory.ui.ArchivedProductsViewModel;
import app.inventory.ui.GroupListViewModel;
import app.inventory.ui.ProductDetailViewModel;
import app.inventory.ui.ProductGroupViewModel;
import app.inventory.ui.StocktakeViewModel;
import app.ledger.collect.StockLedgerViewModel;
import app.valuation.InventoryValuationViewModel;
import app.membership.MembershipViewModel;
import app.membership.ProductViewModel;
import app.pricing.PriceAdviceViewModel;
import app.pricing.ProductScopeViewModel;
import app.result.jobs.ResultViewModel;
import app.scan.ScanViewModel;
import app.settings.SettingsViewModel;
import app.shared.CalendarBinding;
import app.shared.FullScreenAdCallback;
import app.shared.RewardAdCallback;
import app.shared.TaggedHolder;
import app.shelflife.DashboardViewModel;
import app.shelflife2.ShelfLifeViewModel;
import shelflife.ShelfLifeQueryViewModel;
import app.stockin.state.StockInItemViewModel;
import app.stockin.state.StockInViewModel;
import stockalerts.LowStockViewModel;
import app.stockout.coroutines.StockOutDetailViewModel;
import app.stockout.coroutines.StockOutScanViewModel;
import app.stockout.coroutines.StockOutSummaryViewModel;
import app.stocksummary.StockSummaryViewModel;
import app.stocktake.DraftViewModel;
import app.stocktake.HistoryViewModel;
import app.stocktake.StocktakeHistoryViewModel;
import app.stocktake2.AdjustmentRepository;
import app.stocktake2.ArchiveLookup;
import app.stocktake2.BatchUnlockChecker;
import app.stocktake2.ContributionStatusFetcher;
import app.stocktake2.ContributionSubmitter;
import app.stocktake2.FeedbackRepository;
import app.stocktake2.FeedbackSubmitter;
import app.stocktake2.ImageUploader;
import app.stocktake2.ListFetcher;
import app.stocktake2.ProductLookup;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import app.stocktake2.StocktakeRepository;
import app.stocktake2.StocktakeSubmitter;
import app.sync.SyncScheduler;
import app.sync.SyncStatusHolder;
import app.team.TeamManageViewModel;
import login.LoginViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * get() returns Object, so a caller has to know which view model its index yields.
 * AppModule.VIEW_MODEL_NAMES records that class at the matching position.
 */
public final class ComponentProvider implements app.inject.InstanceProvider {
   /**
    * Stores its arguments without checking them. An index outside 0 to 43 is accepted here and
    * only fails once get() runs.
    */
   public ComponentProvider(AppComponent2 container, AppModule module, int index) {
      this.container = container;
      this.module = module;
      this.index = index;
   }

   /**
    * Every case constructs its view model with new, and nothing is cached here, so two calls on
    * one provider return two distinct view models. Whether the container's providers hand back
    * shared objects is up to those providers.
    */
   @Override
   public final Object get() {
      AppComponent2 container = this.container;
      AppModule module = this.module;
      int index = this.index;
      switch (index) {
         // Index 0 needs only the sessionRepository provider cast to AuthRepository. Cases 5 and
         // 26 build AuthViewModel and PhoneAuthViewModel from that same single provider.
         case 0:
            return new AuthStateViewModel((AuthRepository)container.sessionRepository.get());
         // Index 1 reads three container providers: syncService as BannerAd, notificationHelper as
         // SettingsStore and portfolioRepository as EntitlementRepository. The same casts recur in
         // later cases such as 28, 32 and 34.
         case 1:
            return new DevTestViewModel((BannerAd)container.syncService.get(), (SettingsStore)container.notificationHelper.get(), (EntitlementRepository)container.portfolioRepository.get());
         // AllRecordsViewModel receives four separate StockQueries, each over its own
         // createRepository() call rather than one shared repository, followed by the saved-state
         // handle.
         case 2: {
            StockRepository repo_1 = module.container.createRepository();
            StockQueries repo_q_1 = new StockQueries(repo_1);
            StockRepository repo_2 = module.container.createRepository();
            StockQueries repo_q_2 = new StockQueries(repo_2);
            StockRepository repo_3 = module.container.createRepository();
            StockQueries repo_q_3 = new StockQueries(repo_3);
            StockRepository repo_4 = module.container.createRepository();
            StockQueries repo_q_4 = new StockQueries(repo_4);
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            return new AllRecordsViewModel(repo_q_1, repo_q_2, repo_q_3, repo_q_4, lifecycleOwner);
         }
         // Mixes inline wrappers with AppModule helpers. repo_q and repo_q_3 are built here, while
         // repo_h and repo_l come from createRepoHelper and createLinkHelper, which perform the
         // same wrapping. transactionRepository supplies the SyncStatusHolder. This is the
         // app.shelflife class, not the shelflife2 one built at index 30.
         case 3: {
            StockRepository repo = module.container.createRepository();
            StockQueries repo_q = new StockQueries(repo);
            StockRepository repo_3 = module.container.createRepository();
            StockQueries repo_q_3 = new StockQueries(repo_3);
            StockQueries repo_h = AppModule.createRepoHelper(module);
            StockOperations repo_l = AppModule.createLinkHelper(module);
            SyncStatusHolder holder = (SyncStatusHolder)container.transactionRepository.get();
            return new app.shelflife.ShelfLifeViewModel(repo_q, repo_q_3, repo_h, repo_l, holder);
         }
         // Two StockQueries over two separate createRepository() calls are the only dependencies.
         case 4: {
            StockRepository repo_4 = module.container.createRepository();
            StockQueries repo_q_4 = new StockQueries(repo_4);
            StockRepository repo_5 = module.container.createRepository();
            StockQueries repo_q_5 = new StockQueries(repo_5);
            return new ArchivedProductsViewModel(repo_q_4, repo_q_5);
         }
         case 5:
            return new AuthViewModel((AuthRepository)container.sessionRepository.get());
         // The saved-state handle comes first, ahead of the session repository. quoteUseCase and
         // profileUseCase supply the ContributionSubmitter and ContributionStatusFetcher.
         case 6:
            return new ContributionViewModel(module.lifecycleOwner, (AuthRepository)container.sessionRepository.get(), (ContributionSubmitter)container.quoteUseCase.get(), (ContributionStatusFetcher)container.profileUseCase.get());
         case 7:
            return new CommerceViewModel((EntitlementRepository)container.portfolioRepository.get(), (LogInterceptor)container.logInterceptor.get());
         // Indices 8 and 9 each read a single container provider: authUseCase as
         // FeedbackRepository and listFetcher as ListFetcher. Neither view model receives the
         // saved-state handle.
         case 8:
            return new FeedbackDetailViewModel((FeedbackRepository)container.authUseCase.get());
         case 9:
            return new FeedbackListViewModel((ListFetcher)container.listFetcher.get());
         case 10:
            return new FeedbackViewModel((AuthRepository)container.sessionRepository.get(), (FeedbackSubmitter)container.watchlistUseCase.get());
         // Five wrappers, each over its own createRepository() call, are passed in the order
         // queries, operations, operations, queries, queries that GroupListViewModel's constructor
         // expects.
         case 11: {
            StockRepository repo_6 = module.container.createRepository();
            StockQueries repo_q_6 = new StockQueries(repo_6);
            StockRepository repo_7 = module.container.createRepository();
            StockOperations repo_s = new StockOperations(repo_7);
            StockRepository repo_8 = module.container.createRepository();
            StockOperations repo_s_2 = new StockOperations(repo_8);
            StockRepository repo_9 = module.container.createRepository();
            StockQueries repo_q_7 = new StockQueries(repo_9);
            StockRepository repo_10 = module.container.createRepository();
            StockQueries repo_q_8 = new StockQueries(repo_10);
            return new GroupListViewModel(repo_q_6, repo_s, repo_s_2, repo_q_7, repo_q_8);
         }
         // ProductCheckViewModel takes the raw StockRepository instead of a wrapper. It reads
         // through container directly, which for providers built by AppModule is the same object
         // as module.container.
         case 12: {
            StockRepository repo_28 = container.createRepository();
            return new ProductCheckViewModel(repo_28);
         }
         // Index 13 uses no repository. Three DAOs from getWatchlistDao, getPortfolioDao and
         // getStockDao are grouped in a SourceBundle. Index 25 instead builds a SourceBundle from
         // a repository, an ArchiveLookup and a ProductLookup.
         case 13: {
            AppComponent2 component = module.container;
            ProductDao productDao = component.getWatchlistDao();
            ProductGroupDao productGroupDao = component.getPortfolioDao();
            StockLifeDaoImpl stockLifeDao = component.getStockDao();
            SourceBundle bundle = new SourceBundle(productDao, productGroupDao, stockLifeDao);
            return new InventoryValuationViewModel(bundle);
         }
         // StocktakeViewModel receives, in order: createRepoHelper's StockQueries; a StockQueries
         // over repo_56; StockOperations over repo_57, repo_58 and repo_59; the alertRepository
         // provider as StocktakeDraftQueries; and StockOperations over repo_144. This is the
         // app.inventory.ui class, not the app.stocktake one at index 41.
         case 14: {
            StockQueries repo_q_23 = AppModule.createRepoHelper(module);
            StockRepository repo_56 = module.container.createRepository();
            StockOperations repo_s_8 = new StockOperations(repo_56);
            StockRepository repo_57 = module.container.createRepository();
            StockQueries repo_q_24 = new StockQueries(repo_57);
            StockRepository repo_58 = module.container.createRepository();
            StockQueries repo_q_25 = new StockQueries(repo_58);
            StockRepository repo_59 = module.container.createRepository();
            StockQueries repo_q_26 = new StockQueries(repo_59);
            StocktakeDraftQueries h_5 = (StocktakeDraftQueries)container.alertRepository.get();
            StockRepository repo_144 = module.container.createRepository();
            StockQueries repo_q_92 = new StockQueries(repo_144);
            return new StocktakeViewModel(repo_q_23, new StockQueries(repo_56), new StockOperations(repo_57), new StockOperations(repo_58), new StockOperations(repo_59), h_5, new StockOperations(repo_144));
         }
         // getAlertDao is a static AppComponent2 method that takes the container as its argument.
         // LoginViewModel gets that SyncQueueDao plus the session repository and the scheduler
         // provider as SyncScheduler. Indices 18, 33 and 42 fetch the DAO and the scheduler the
         // same way.
         case 15: {
            AuthRepository repo_27 = (AuthRepository)container.sessionRepository.get();
            SyncQueueDao dao = AppComponent2.getAlertDao(container);
            SyncScheduler service = (SyncScheduler)container.scheduler.get();
            return new LoginViewModel(repo_27, dao, service);
         }
         // Indices 16 and 20 each need exactly one StockQueries over a fresh createRepository()
         // call.
         case 16: {
            StockRepository repo_29 = module.container.createRepository();
            StockQueries repo_q_14 = new StockQueries(repo_29);
            return new LowStockViewModel(repo_q_14);
         }
         case 17: {
            EntitlementRepository repo_30 = (EntitlementRepository)container.portfolioRepository.get();
            return new MembershipViewModel(repo_30);
         }
         // AccountSecurityViewModel takes ten arguments. The first is container.contextModule.a.
         // The other nine are the values fetched here, passed in fetch order: settings store,
         // session repository, DAO, scheduler, session store, import repository, draft queries,
         // entitlement repository, and stockUseCase cast to ImageUploader.
         case 18: {
            SettingsStore store = (SettingsStore)container.notificationHelper.get();
            AuthRepository repo_31 = (AuthRepository)container.sessionRepository.get();
            SyncQueueDao dao_2 = AppComponent2.getAlertDao(container);
            SyncScheduler h_6 = (SyncScheduler)container.scheduler.get();
            SessionStore session = (SessionStore)container.sessionStore.get();
            ImportRepository repo_32 = (ImportRepository)container.importRepository.get();
            StocktakeDraftQueries h_7 = (StocktakeDraftQueries)container.alertRepository.get();
            EntitlementRepository repo_33 = (EntitlementRepository)container.portfolioRepository.get();
            ImageUploader repo_s_7 = (ImageUploader)container.stockUseCase.get();
            return new AccountSecurityViewModel(container.contextModule.a, store, repo_31, dao_2, h_6, session, repo_32, h_7, repo_33, repo_s_7);
         }
         case 19: {
            EntitlementRepository repo_34 = (EntitlementRepository)container.portfolioRepository.get();
            return new ProductViewModel(repo_34);
         }
         case 20: {
            StockRepository repo_35 = module.container.createRepository();
            StockQueries repo_q_9 = new StockQueries(repo_35);
            return new PriceAdviceViewModel(repo_q_9);
         }
         // ProductScopeViewModel gets one query wrapper and one operations wrapper, with the
         // saved-state handle last.
         case 21: {
            StockRepository repo_36 = module.container.createRepository();
            StockQueries repo_q_10 = new StockQueries(repo_36);
            StockRepository repo_37 = module.container.createRepository();
            StockOperations repo_s_3 = new StockOperations(repo_37);
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            return new ProductScopeViewModel(repo_q_10, repo_s_3, lifecycleOwner);
         }
         // ProductDetailViewModel takes nine arguments in this order: queries, createRepoHelper's
         // queries, queries, createKeyHolder's FullScreenAdCallback, operations, queries,
         // operations, queries, and createLinkHelper's operations. Each case's braces give its
         // locals their own scope, so names reused from other cases refer to nothing built there.
         case 22: {
            StockRepository repo_10 = module.container.createRepository();
            StockQueries repo_q_8 = new StockQueries(repo_10);
            StockQueries repo_h_11 = AppModule.createRepoHelper(module);
            StockRepository repo_12 = module.container.createRepository();
            StockQueries repo_q_11 = new StockQueries(repo_12);
            FullScreenAdCallback adCallback = AppModule.createKeyHolder(module);
            StockRepository repo_3 = module.container.createRepository();
            StockOperations repo_s = new StockOperations(repo_3);
            StockRepository repo_5 = module.container.createRepository();
            StockQueries repo_q_4 = new StockQueries(repo_5);
            StockRepository repo_6 = module.container.createRepository();
            StockOperations repo_s_2 = new StockOperations(repo_6);
            StockRepository repo_7 = module.container.createRepository();
            StockQueries repo_q_5 = new StockQueries(repo_7);
            StockOperations repo_l_56 = AppModule.createLinkHelper(module);
            return new ProductDetailViewModel(repo_q_8, repo_h_11, repo_q_11, adCallback, repo_s, repo_q_4, repo_s_2, repo_q_5, repo_l_56);
         }
         // ProductGroupViewModel receives a raw repository, two StockOperations and a
         // CalendarBinding. The binding is built from createBuilder's ArchiveLookup, the literal
         // 18 and a further repository; the 18 is passed as-is, and nothing here derives it.
         case 23: {
            StockRepository repo_13 = container.createRepository();
            StockRepository repo_226 = module.container.createRepository();
            StockOperations repo_s_31 = new StockOperations(repo_226);
            StockRepository repo_227 = module.container.createRepository();
            StockOperations repo_s_32 = new StockOperations(repo_227);
            ArchiveLookup helper = module.createBuilder();
            StockRepository repo_228 = module.container.createRepository();
            CalendarBinding builder = new CalendarBinding(helper, 18, repo_228);
            return new ProductGroupViewModel(repo_13, repo_s_31, repo_s_32, builder);
         }
         // TaggedHolder pairs a fresh repository with scanUseCase cast to BatchUnlockChecker, the
         // same two inputs createKeyHolder feeds to FullScreenAdCallback. dataSyncUseCase supplies
         // the ProductLookup, and the saved-state handle leads the eight arguments.
         case 24: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StockRepository repo_200 = module.container.createRepository();
            StockQueries repo_q_88 = new StockQueries(repo_200);
            StockRepository repo_201 = module.container.createRepository();
            StockQueries repo_q_89 = new StockQueries(repo_201);
            StockQueries repo_h_52 = AppModule.createRepoHelper(module);
            ProductLookup lookup = (ProductLookup)container.dataSyncUseCase.get();
            StockRepository repo_202 = module.container.createRepository();
            BatchUnlockChecker checker = (BatchUnlockChecker)module.container.scanUseCase.get();
            TaggedHolder h_110 = new TaggedHolder(repo_202, checker);
            StockRepository repo_203 = module.container.createRepository();
            StockQueries repo_q_90 = new StockQueries(repo_203);
            StockRepository repo_204 = module.container.createRepository();
            StockOperations repo_s_64 = new StockOperations(repo_204);
            return new ResultViewModel(lifecycleOwner, repo_q_88, repo_q_89, repo_h_52, lookup, h_110, repo_q_90, repo_s_64);
         }
         // ScanViewModel takes fifteen arguments. createBuilder runs twice, once for the direct
         // ArchiveLookup argument and once for the SourceBundle. dataSyncUseCase is read twice,
         // through container and through module.container, which are one object when AppModule
         // built this provider. RewardAdCallback combines the session store with yet another
         // repository.
         case 25: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StockRepository repo_64 = module.container.createRepository();
            StockQueries repo_q_30 = new StockQueries(repo_64);
            StockQueries repo_h_19 = AppModule.createRepoHelper(module);
            ArchiveLookup helper_2 = module.createBuilder();
            StockRepository repo_65 = module.container.createRepository();
            StockQueries repo_q_31 = new StockQueries(repo_65);
            StockRepository repo_66 = module.container.createRepository();
            StockQueries repo_q_32 = new StockQueries(repo_66);
            ProductLookup product_lookup = (ProductLookup)container.dataSyncUseCase.get();
            SettingsStore settings = (SettingsStore)container.notificationHelper.get();
            StockRepository repo_67 = module.container.createRepository();
            StockOperations repo_s_24 = new StockOperations(repo_67);
            StockRepository repo_68 = module.container.createRepository();
            ArchiveLookup helper_10 = module.createBuilder();
            ProductLookup product_lookup_2 = (ProductLookup)module.container.dataSyncUseCase.get();
            SourceBundle bundle = new SourceBundle(repo_68, helper_10, product_lookup_2);
            EntitlementRepository repo_69 = (EntitlementRepository)container.portfolioRepository.get();
            FullScreenAdCallback adCallback = AppModule.createKeyHolder(module);
            StockRepository repo_70 = module.container.createRepository();
            StockQueries repo_q_34 = new StockQueries(repo_70);
            StockRepository repo_71 = module.container.createRepository();
            StockQueries repo_q_35 = new StockQueries(repo_71);
            SessionStore store_2 = (SessionStore)module.container.sessionStore.get();
            StockRepository repo_72 = module.container.createRepository();
            RewardAdCallback callback = new RewardAdCallback(store_2, repo_72);
            return new ScanViewModel(lifecycleOwner, repo_q_30, repo_h_19, helper_2, repo_q_31, repo_q_32, product_lookup, settings, repo_s_24, bundle, repo_69, adCallback, repo_q_34, repo_q_35, callback);
         }
         case 26: {
            AuthRepository repo_73 = (AuthRepository)container.sessionRepository.get();
            return new PhoneAuthViewModel(repo_73);
         }
         case 27: {
            SettingsStore settings_2 = (SettingsStore)container.notificationHelper.get();
            return new SettingsViewModel(settings_2);
         }
         // DashboardViewModel receives eleven arguments, two of them StockQueries from separate
         // createRepository() calls at the start and end of the list. syncService supplies the
         // BannerAd, and notificationHelper supplies settings_3.
         case 28: {
            StockRepository repo_75 = module.container.createRepository();
            StockQueries repo_q_37 = new StockQueries(repo_75);
            StockQueries repo_h_21 = AppModule.createRepoHelper(module);
            SyncStatusHolder holder_2 = (SyncStatusHolder)container.transactionRepository.get();
            StocktakeDraftQueries h_9 = (StocktakeDraftQueries)container.alertRepository.get();
            EntitlementRepository repo_76 = (EntitlementRepository)container.portfolioRepository.get();
            SessionStore store_3 = (SessionStore)container.sessionStore.get();
            SyncScheduler service_2 = (SyncScheduler)container.scheduler.get();
            BannerAd banner = (BannerAd)container.syncService.get();
            StockOperations repo_l_12 = AppModule.createLinkHelper(module);
            SettingsStore settings_3 = (SettingsStore)container.notificationHelper.get();
            StockRepository repo_77 = module.container.createRepository();
            StockQueries repo_q_38 = new StockQueries(repo_77);
            return new DashboardViewModel(repo_q_37, repo_h_21, holder_2, h_9, repo_76, store_3, service_2, banner, repo_l_12, settings_3, repo_q_38);
         }
         case 29: {
            StockRepository repo_78 = module.container.createRepository();
            StockQueries repo_q_39 = new StockQueries(repo_78);
            StockOperations repo_l_13 = AppModule.createLinkHelper(module);
            return new ShelfLifeQueryViewModel(repo_q_39, repo_l_13);
         }
         // Passes the handle, then queries, createRepoHelper's queries, queries, createKeyHolder's
         // callback, operations, queries, operations and createLinkHelper's operations. This is
         // the app.shelflife2 ShelfLifeViewModel imported above, matching VIEW_MODEL_NAMES[30].
         case 30: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StockRepository repo_138 = module.container.createRepository();
            StockQueries repo_q_82 = new StockQueries(repo_138);
            StockQueries repo_h_49 = AppModule.createRepoHelper(module);
            StockRepository repo_139 = module.container.createRepository();
            StockQueries repo_q_83 = new StockQueries(repo_139);
            FullScreenAdCallback adCallback = AppModule.createKeyHolder(module);
            StockRepository repo_140 = module.container.createRepository();
            StockOperations repo_s_62 = new StockOperations(repo_140);
            StockRepository repo_141 = module.container.createRepository();
            StockQueries repo_q_84 = new StockQueries(repo_141);
            StockRepository repo_142 = module.container.createRepository();
            StockOperations repo_s_63 = new StockOperations(repo_142);
            StockOperations repo_l_48 = AppModule.createLinkHelper(module);
            return new ShelfLifeViewModel(lifecycleOwner, repo_q_82, repo_h_49, repo_q_83, adCallback, repo_s_62, repo_q_84, repo_s_63, repo_l_48);
         }
         case 31: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StockRepository repo_281 = module.container.createRepository();
            StockQueries repo_q_115 = new StockQueries(repo_281);
            return new StockInItemViewModel(lifecycleOwner, repo_q_115);
         }
         // StockInViewModel takes three StockQueries, then a raw repository taken straight from
         // container, the entitlement repository and the BannerAd.
         case 32: {
            StockRepository repo_282 = module.container.createRepository();
            StockQueries repo_q_116 = new StockQueries(repo_282);
            StockRepository repo_283 = module.container.createRepository();
            StockQueries repo_q_117 = new StockQueries(repo_283);
            StockRepository repo_284 = module.container.createRepository();
            StockQueries repo_q_118 = new StockQueries(repo_284);
            StockRepository repo_285 = container.createRepository();
            EntitlementRepository repo_286 = (EntitlementRepository)container.portfolioRepository.get();
            BannerAd banner_490 = (BannerAd)container.syncService.get();
            return new StockInViewModel(repo_q_116, repo_q_117, repo_q_118, repo_285, repo_286, banner_490);
         }
         // accountUseCase supplies the AdjustmentRepository. The rest are the session store, the
         // SyncQueueDao from getAlertDao and the scheduler.
         case 33: {
            AdjustmentRepository repo_287 = (AdjustmentRepository)container.accountUseCase.get();
            SessionStore store_4 = (SessionStore)container.sessionStore.get();
            SyncQueueDao dao_28 = AppComponent2.getAlertDao(container);
            SyncScheduler service_66 = (SyncScheduler)container.scheduler.get();
            return new StockLedgerViewModel(repo_287, store_4, dao_28, service_66);
         }
         // Indices 34 to 37 each pass a raw repository from container.createRepository(). The
         // saved-state handle comes second for StockOutSummaryViewModel and first for the other
         // three.
         case 34: {
            StockRepository repo_288 = container.createRepository();
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            EntitlementRepository repo_289 = (EntitlementRepository)container.portfolioRepository.get();
            BannerAd banner_491 = (BannerAd)container.syncService.get();
            return new StockOutSummaryViewModel(repo_288, lifecycleOwner, repo_289, banner_491);
         }
         case 35: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StockRepository repo_290 = container.createRepository();
            StockQueries repo_q_119 = AppModule.createRepoHelper(module);
            return new StockOutDetailViewModel(lifecycleOwner, repo_290, repo_q_119);
         }
         case 36: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StockRepository repo_291 = container.createRepository();
            StockQueries repo_q_120 = AppModule.createRepoHelper(module);
            SettingsStore settings_82 = (SettingsStore)container.notificationHelper.get();
            StockRepository repo_292 = module.container.createRepository();
            StockOperations repo_s_77 = new StockOperations(repo_292);
            return new StockOutScanViewModel(lifecycleOwner, repo_291, repo_q_120, settings_82, repo_s_77);
         }
         case 37: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StockRepository repo_293 = container.createRepository();
            return new StockSummaryViewModel(lifecycleOwner, repo_293);
         }
         // DraftViewModel and the app.stocktake StocktakeViewModel at index 41 share three inputs:
         // the handle, alertRepository as StocktakeDraftQueries and a raw repository. Index 38
         // adds the settings store; index 41 adds syncUseCase as StocktakeSubmitter.
         case 38: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StocktakeDraftQueries h_73 = (StocktakeDraftQueries)container.alertRepository.get();
            StockRepository repo_233 = container.createRepository();
            SettingsStore settings_67 = (SettingsStore)container.notificationHelper.get();
            return new DraftViewModel(lifecycleOwner, h_73, repo_233, settings_67);
         }
         // Indices 39 and 40 both read userUseCase as StocktakeRepository and the session store;
         // only StocktakeHistoryViewModel also takes the handle.
         case 39: {
            StocktakeRepository stocktakeRepository = (StocktakeRepository)container.userUseCase.get();
            SessionStore store_5 = (SessionStore)container.sessionStore.get();
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            return new StocktakeHistoryViewModel(stocktakeRepository, store_5, lifecycleOwner);
         }
         case 40: {
            StocktakeRepository stocktakeRepository = (StocktakeRepository)container.userUseCase.get();
            SessionStore store_8 = (SessionStore)container.sessionStore.get();
            return new HistoryViewModel(stocktakeRepository, store_8);
         }
         case 41: {
            SavedStateHandle lifecycleOwner = module.lifecycleOwner;
            StocktakeDraftQueries h_104 = (StocktakeDraftQueries)container.alertRepository.get();
            StockRepository repo_397 = container.createRepository();
            StocktakeSubmitter submitter = (StocktakeSubmitter)container.syncUseCase.get();
            return new app.stocktake.StocktakeViewModel(lifecycleOwner, h_104, repo_397, submitter);
         }
         // transactionUseCase is cast to SyncRepository here, whereas indices 3 and 28 read a
         // different provider, transactionRepository, as SyncStatusHolder.
         case 42: {
            SyncRepository repo_624 = (SyncRepository)container.transactionUseCase.get();
            AuthRepository repo_625 = (AuthRepository)container.sessionRepository.get();
            SessionStore store_77 = (SessionStore)container.sessionStore.get();
            SyncQueueDao dao_52 = AppComponent2.getAlertDao(container);
            SyncScheduler service_104 = (SyncScheduler)container.scheduler.get();
            StocktakeDraftQueries h_148 = (StocktakeDraftQueries)container.alertRepository.get();
            return new TeamManageViewModel(repo_624, repo_625, store_77, dao_52, service_104, h_148);
         }
         // The last valid index, matching VIEW_MODEL_NAMES[43]. It needs only the session
         // repository, the scheduler and the settings store.
         case 43: {
            AuthRepository repo_752 = (AuthRepository)container.sessionRepository.get();
            SyncScheduler service_108 = (SyncScheduler)container.scheduler.get();
            SettingsStore settings_89 = (SettingsStore)container.notificationHelper.get();
            return new AuthSettingsViewModel(repo_752, service_108, settings_89);
         }
         default:
            // Reached by any index outside 0 to 44. The AssertionError carries the index itself,
            // for example 44.
            throw new AssertionError(index);
      }
   }

   /**
    * Source of container providers and createRepository(). When AppModule built this provider it
    * is the same object as module.container, so the two spellings used across the cases are
    * interchangeable.
    */
   public final AppComponent2 container;
   /**
    * Supplies the saved-state handle and the helper factories, and is read only inside get().
    */
   public final AppModule module;
   /**
    * Fixed for the object's life. It selects the switch case in get(), and only values 0 to 43
    * reach a case that builds a view model.
    */
   public final int index;
}

/*
 * Builds the view-model dependency graph for one SavedStateHandle. The constructor creates 44
 * ComponentProvider objects, each bound to the shared AppComponent2 container, to this module and
 * to a fixed index from 0 to 43. viewModelProviders() pairs those providers, in index order, with
 * the class name at the same position in VIEW_MODEL_NAMES. A provider's get() later turns its
 * index into the view model of that name. The static helpers and createBuilder() assemble small
 * pieces from the container's repository factory and providers, and ComponentProvider calls them
 * while it builds several view models.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.account2.EntitlementRepository;
import app.stocktake2.ArchiveLookup;
import app.stocktake2.BatchUnlockChecker;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import app.shared.FullScreenAdCallback;
import app.auth.CyraViaApi;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppModule implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {

   /**
    * Source of every repository and shared provider that the helpers and view-model providers
    * read. The constructor passes this same reference to every ComponentProvider, so
    * module.container and a provider's own container are one object.
    */
   public final AppComponent2 container;
   /**
    * The saved-state handle of the scope this module serves. ComponentProvider hands it unchanged
    * to the view models whose constructors take one, such as AllRecordsViewModel, ScanViewModel
    * and the stock-out screens.
    */
   public final SavedStateHandle lifecycleOwner;

   /**
    * A provider field's name does not tell which view model it builds; only its index does.
    * statusProvider has index 0, so it maps to app.account.AuthStateViewModel and its get() builds
    * that class. The same holds for every field below, down to sinkProvider at index 43, which
    * builds AuthSettingsViewModel.
    */
   public final ComponentProvider statusProvider;

   public final ComponentProvider sessionProvider;

   public final ComponentProvider tokenProvider;

   public final ComponentProvider settingsProvider;

   public final ComponentProvider stockProvider;

   public final ComponentProvider quoteProvider;

   public final ComponentProvider alertProvider;

   public final ComponentProvider scanProvider;

   public final ComponentProvider historyProvider;

   public final ComponentProvider portfolioProvider;

   public final ComponentProvider watchlistProvider;

   public final ComponentProvider marketProvider;

   public final ComponentProvider clockProvider;

   public final ComponentProvider syncProvider;

   public final ComponentProvider dataSourceProvider;

   public final ComponentProvider databaseProvider;

   public final ComponentProvider workerProvider;

   public final ComponentProvider storageProvider;

   public final ComponentProvider networkProvider;

   public final ComponentProvider cacheProvider;

   public final ComponentProvider authProvider;

   public final ComponentProvider scannerProvider;

   public final ComponentProvider indicatorProvider;

   public final ComponentProvider reportProvider;

   public final ComponentProvider exportProvider;

   public final ComponentProvider uiStateProvider;

   public final ComponentProvider navProvider;

   public final ComponentProvider prefsProvider;

   public final ComponentProvider alertServiceProvider;

   public final ComponentProvider logProvider;

   public final ComponentProvider pipelineProvider;

   public final ComponentProvider backupProvider;

   public final ComponentProvider mapperProvider;

   public final ComponentProvider parserProvider;

   public final ComponentProvider fetchProvider;

   public final ComponentProvider formatterProvider;

   public final ComponentProvider cleanerProvider;

   public final ComponentProvider tickerProvider;

   public final ComponentProvider webProvider;

   public final ComponentProvider filterProvider;

   public final ComponentProvider rulesProvider;

   public final ComponentProvider stocktakeProvider;

   public final ComponentProvider feedProvider;

   public final ComponentProvider sinkProvider;


   /**
    * Creating a provider only records its three arguments. Construction therefore builds no view
    * model and touches no repository; that work happens later, in each provider's get().
    */
   public AppModule(
           AppComponent2 container,
           ComponentImpl retainedComponent,
           SavedStateHandle lifecycleOwner
   ) {
      this.container = container;
      this.lifecycleOwner = lifecycleOwner;
      // Indices run from 0 to 43 with no gaps. They must stay aligned with both the case labels in
      // ComponentProvider.get() and the positions in VIEW_MODEL_NAMES. Renumbering one provider
      // without changing the other two sends a name to the wrong view model, or into get()'s
      // default branch.
      this.statusProvider = new ComponentProvider(container, this, 0);
      this.sessionProvider = new ComponentProvider(container, this, 1);
      this.tokenProvider = new ComponentProvider(container, this, 2);
      this.settingsProvider = new ComponentProvider(container, this, 3);
      this.stockProvider = new ComponentProvider(container, this, 4);
      this.quoteProvider = new ComponentProvider(container, this, 5);
      this.alertProvider = new ComponentProvider(container, this, 6);
      this.scanProvider = new ComponentProvider(container, this, 7);
      this.historyProvider = new ComponentProvider(container, this, 8);
      this.portfolioProvider = new ComponentProvider(container, this, 9);
      this.watchlistProvider = new ComponentProvider(container, this, 10);
      this.marketProvider = new ComponentProvider(container, this, 11);
      this.clockProvider = new ComponentProvider(container, this, 12);
      this.syncProvider = new ComponentProvider(container, this, 13);
      this.dataSourceProvider = new ComponentProvider(container, this, 14);
      this.databaseProvider = new ComponentProvider(container, this, 15);
      this.workerProvider = new ComponentProvider(container, this, 16);
      this.storageProvider = new ComponentProvider(container, this, 17);
      this.networkProvider = new ComponentProvider(container, this, 18);
      this.cacheProvider = new ComponentProvider(container, this, 19);
      this.authProvider = new ComponentProvider(container, this, 20);
      this.scannerProvider = new ComponentProvider(container, this, 21);
      this.indicatorProvider = new ComponentProvider(container, this, 22);
      this.reportProvider = new ComponentProvider(container, this, 23);
      this.exportProvider = new ComponentProvider(container, this, 24);
      this.uiStateProvider = new ComponentProvider(container, this, 25);
      this.navProvider = new ComponentProvider(container, this, 26);
      this.prefsProvider = new ComponentProvider(container, this, 27);
      this.alertServiceProvider = new ComponentProvider(container, this, 28);
      this.logProvider = new ComponentProvider(container, this, 29);
      this.pipelineProvider = new ComponentProvider(container, this, 30);
      this.backupProvider = new ComponentProvider(container, this, 31);
      this.mapperProvider = new ComponentProvider(container, this, 32);
      this.parserProvider = new ComponentProvider(container, this, 33);
      this.fetchProvider = new ComponentProvider(container, this, 34);
      this.formatterProvider = new ComponentProvider(container, this, 35);
      this.cleanerProvider = new ComponentProvider(container, this, 36);
      this.tickerProvider = new ComponentProvider(container, this, 37);
      this.webProvider = new ComponentProvider(container, this, 38);
      this.filterProvider = new ComponentProvider(container, this, 39);
      this.rulesProvider = new ComponentProvider(container, this, 40);
      this.stocktakeProvider = new ComponentProvider(container, this, 41);
      this.feedProvider = new ComponentProvider(container, this, 42);
      this.sinkProvider = new ComponentProvider(container, this, 43);
   }

   /**
    * Builds a FullScreenAdCallback from a createRepository() result and the container's
    * scanUseCase provider cast to BatchUnlockChecker. ComponentProvider passes the module in
    * explicitly when it builds ProductDetailViewModel, ScanViewModel and the shelflife2
    * ShelfLifeViewModel. Each call yields a new callback.
    */
   public static FullScreenAdCallback createKeyHolder(AppModule module) {
      AppComponent2 container = module.container;
      return new FullScreenAdCallback(container.createRepository(), (BatchUnlockChecker)container.scanUseCase.get());
   }

   /**
    * Wraps one createRepository() result in StockQueries, the same thing several ComponentProvider
    * cases build inline. Each call makes a new StockQueries.
    */
   public static StockQueries createRepoHelper(AppModule module) {
      return new StockQueries(module.container.createRepository());
   }

   /**
    * Wraps one createRepository() result in StockOperations, matching the inline construction in
    * ComponentProvider. Each call makes a new instance.
    */
   public static StockOperations createLinkHelper(AppModule module) {
      return new StockOperations(module.container.createRepository());
   }

   /**
    * Builds an ArchiveLookup from a createRepository() result plus the delegateFactory and
    * portfolioRepository providers. ProductGroupViewModel's CalendarBinding uses it, and
    * ScanViewModel calls it twice per build, so each use receives its own new ArchiveLookup.
    */
   public final ArchiveLookup createBuilder() {
      AppComponent2 container = this.container;
      // cyraViaApi and portfolioRepository are cast on retrieval, so a provider of any other
      // type throws ClassCastException here.
      return new ArchiveLookup(container.createRepository(), (CyraViaApi)container.delegateFactory.get(), (EntitlementRepository)container.portfolioRepository.get());
   }


   /**
    * The view models this module builds, by class name, in provider-index order: the key set the
    * view-model factory checks, and the names viewModelProviders() maps.
    */
   public static final String[] VIEW_MODEL_NAMES = {
         "app.account.AuthStateViewModel",
         "app.commerce.DevTestViewModel",
         "app.allrecords.AllRecordsViewModel",
         "app.shelflife.ShelfLifeViewModel",
         "app.inventory.ui.ArchivedProductsViewModel",
         "app.account.AuthViewModel",
         "app.contribution.ContributionViewModel",
         "app.commerce.CommerceViewModel",
         "app.feedback.FeedbackDetailViewModel",
         "app.feedback.FeedbackListViewModel",
         "app.feedback.FeedbackViewModel",
         "app.inventory.ui.GroupListViewModel",
         "app.account.ProductCheckViewModel",
         "app.valuation.InventoryValuationViewModel",
         "app.inventory.ui.StocktakeViewModel",
         "login.LoginViewModel",
         "stockalerts.LowStockViewModel",
         "app.membership.MembershipViewModel",
         "app.account.AccountSecurityViewModel",
         "app.membership.ProductViewModel",
         "app.pricing.PriceAdviceViewModel",
         "app.pricing.ProductScopeViewModel",
         "app.inventory.ui.ProductDetailViewModel",
         "app.inventory.ui.ProductGroupViewModel",
         "app.result.jobs.ResultViewModel",
         "app.scan.ScanViewModel",
         "app.account.PhoneAuthViewModel",
         "app.settings.SettingsViewModel",
         "app.shelflife.DashboardViewModel",
         "shelflife.ShelfLifeQueryViewModel",
         "app.shelflife2.ShelfLifeViewModel",
         "app.stockin.state.StockInItemViewModel",
         "app.stockin.state.StockInViewModel",
         "app.ledger.collect.StockLedgerViewModel",
         "app.stockout.coroutines.StockOutSummaryViewModel",
         "app.stockout.coroutines.StockOutDetailViewModel",
         "app.stockout.coroutines.StockOutScanViewModel",
         "app.stocksummary.StockSummaryViewModel",
         "app.stocktake.DraftViewModel",
         "app.stocktake.StocktakeHistoryViewModel",
         "app.stocktake.HistoryViewModel",
         "app.stocktake.StocktakeViewModel",
         "app.team.TeamManageViewModel",
         "app.account.AuthSettingsViewModel"
   };

   /** Each view model's provider under its class name, as the view-model factory looks it up. */
   public final Map<String, ComponentProvider> viewModelProviders() {
      // Providers must be listed in index order, because the loop pairs position i with
      // VIEW_MODEL_NAMES[i]. Swapping two entries here would map each name to the other view
      // model's provider.
      ComponentProvider[] providers = {statusProvider, sessionProvider, tokenProvider, settingsProvider, stockProvider, quoteProvider, alertProvider, scanProvider, historyProvider, portfolioProvider, watchlistProvider, marketProvider, clockProvider, syncProvider, dataSourceProvider, databaseProvider, workerProvider, storageProvider, networkProvider, cacheProvider, authProvider, scannerProvider, indicatorProvider, reportProvider, exportProvider, uiStateProvider, navProvider, prefsProvider, alertServiceProvider, logProvider, pipelineProvider, backupProvider, mapperProvider, parserProvider, fetchProvider, formatterProvider, cleanerProvider, tickerProvider, webProvider, filterProvider, rulesProvider, stocktakeProvider, feedProvider, sinkProvider};
      // LinkedHashMap keeps insertion order, so iterating the result visits names in
      // provider-index order. A duplicate name would overwrite the earlier entry and leave fewer
      // than 44 keys.
      Map<String, ComponentProvider> map = new LinkedHashMap<>();
      // The loop bound is the provider count, 44. A shorter VIEW_MODEL_NAMES would throw
      // ArrayIndexOutOfBoundsException, and names past position 43 would be left out. Example: i =
      // 1 puts sessionProvider under "app.commerce.DevTestViewModel", and that provider's get()
      // reaches case 1, which builds DevTestViewModel.
      for (int i = 0; i < providers.length; i++) {
         map.put(VIEW_MODEL_NAMES[i], providers[i]);
      }
      // A new map is built on every call, so changing the returned map does not affect the
      // providers or later calls.
      return map;
   }
}

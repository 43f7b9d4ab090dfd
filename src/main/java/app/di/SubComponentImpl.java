/*
 * Serves as the per-fragment Hilt component: AppComponent's fragmentComponentBuilder makes a new
 * one on each build(), passing the shared AppComponent2 module and the activity's AppComponent. It
 * has no methods; fragments and their injectors cast it to the interface they need from the
 * implements list. The single module object is stored under three field names, module,
 * singletonComponent and appComponent, so code reading any of them sees the same instance.
 */
package app.di;

import app.about.AboutFragmentInjector;
import app.about.AgreementFragmentInjector;

import app.allrecords.AllRecordsInjector;

import app.membership.MembershipFragmentInjector;
import app.membership.MembershipDetailFragmentInjector;

import app.contribution.ContributionFragmentInjector;

import app.commerce.CommerceFragmentInjector;
import app.commerce.DevTestMarker;

import app.dashboard.DashboardFragmentInjector;

import app.feedback.FeedbackDetailFragmentComponent;
import app.feedback.FeedbackListFragmentComponent;
import app.feedback.FeedbackFragmentComponent;

import app.shelflife.ComponentFactory;
import app.shelflife.ExpiryMarker;

import app.inventory.ui.InventoryFragmentInjector;
import app.inventory.ui.InventoryDetailFragmentInjector;
import app.inventory.ui.InventoryEditFragmentInjector;
import app.inventory.ui.InventoryListFragmentInjector;
import app.inventory.ui.InventorySearchFragmentInjector;

import app.home.HomeFragmentInjector;

import login.LoginFragmentInjector;

import app.journal.JournalFragmentInjector;

import app.account.SecurityActionCallback;
import app.account.AccountFragmentInjector;
import app.account.AccountDetailFragmentInjector;
import app.account.MineUiEvent;
import app.account.PhoneChangeCallback;

import app.pricing.PriceFillFragmentEntryPoint;
import app.pricing.PriceAdviceFragmentEntryPoint;

import app.result.jobs.ResultFragmentInjector;

import app.scan.ScanFragmentInjector;

import app.settings.SettingsFragmentInjector;

import app.shelflife2.ShelfLifeReportFragmentInjector;

import shelflife.ShelfLifeAlertFragmentInjector;

import app.stockin.state.StockInDetailFragmentInjector;
import app.stockin.state.StockInFragmentInjector;

import app.stockout.coroutines.StockOutDetailFragmentInjector;
import app.stockout.coroutines.StockOutMarker;
import app.stockout.coroutines.StockOutFragmentInjector;

import app.stocksummary.StockSummaryFragmentInjector;

import app.stocktake.StocktakeItem;
import app.stocktake.StocktakeEventMarker;
import app.stocktake.StocktakeFragmentInjector;
import app.stocktake.StocktakeDetailFragmentInjector;

import app.team.TeamFragmentInjector;

import app.user.UserFragmentInjector;

import lifecycle.FragmentFactoryEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment that casts its component to an injector type needs that type listed here, or the cast
 * throws ClassCastException. With an empty body and a final class, an interface added here
 * compiles only if it declares no abstract method beyond Object's. Types from packages that are
 * not imported, such as the shelflife, inventoryui and U4 ones, are written fully qualified.
 */
public final class SubComponentImpl implements AboutFragmentInjector, AgreementFragmentInjector,
        AllRecordsInjector, MembershipFragmentInjector, MembershipDetailFragmentInjector,
        ContributionFragmentInjector, CommerceFragmentInjector,
        DevTestMarker, DashboardFragmentInjector, FeedbackDetailFragmentComponent, FeedbackFragmentComponent,
        FeedbackListFragmentComponent, ComponentFactory, ExpiryMarker, InventoryFragmentInjector,
        InventoryDetailFragmentInjector, InventoryEditFragmentInjector, InventoryListFragmentInjector,
        InventorySearchFragmentInjector, HomeFragmentInjector,
        LoginFragmentInjector, JournalFragmentInjector, PhoneChangeCallback, AccountFragmentInjector,
        AccountDetailFragmentInjector, MineUiEvent,
        SecurityActionCallback, PriceAdviceFragmentEntryPoint, PriceFillFragmentEntryPoint, ResultFragmentInjector,
        ScanFragmentInjector, SettingsFragmentInjector, ShelfLifeReportFragmentInjector,
        ShelfLifeAlertFragmentInjector, StockInFragmentInjector,
        StockInDetailFragmentInjector, StockOutFragmentInjector, StockOutDetailFragmentInjector, StockOutMarker,
        StockSummaryFragmentInjector, StocktakeItem,
        StocktakeEventMarker, StocktakeFragmentInjector, StocktakeDetailFragmentInjector, TeamFragmentInjector,
        UserFragmentInjector, FragmentFactoryEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        // The injectors the Hilt_* fragments cast this component to.
        shelflife.AllShelfLifeFragment_GeneratedInjector, shelflife.ShelfLifeCalendarFragment_GeneratedInjector,
        inventoryui.InventoryFragment_GeneratedInjector, inventoryui.ProductDetailFragment_GeneratedInjector,
        inventoryui.ProductEditFragment_GeneratedInjector, app.inventory.ui.ArchivedProductsFragmentInjector,
        app.inventory.ui.GroupManageFragmentInjector, ledger.StockLedgerFragmentInjector, injection.ContributionComponent,
        scan.ScanFragmentEntryPoint, shelflife.ShelfLifeQueryFragmentComponent, app.shelflife2.ShelfLifePreset,
        state.StockInFragmentComponent, state.StockInCheckFragmentComponent, stocksummary.StockSummaryFragmentComponent,
        U4.StockOutScanFragmentComponent, U4.StockOutResultFragmentComponent, U4.StockOutRecordsFragmentComponent,
        stocktake.StocktakeCountFragmentComponent, stocktake.StocktakeDetailFragmentComponent, core.SharedStatement {
  // The AppComponent2 passed down from AppComponent; the constructor also copies it into
  // singletonComponent and appComponent.
  public final AppComponent2 module;

  // The activity component that built this one, through which the retained ComponentImpl is
  // reachable as parentComponent.singletonComponent.
  public final AppComponent parentComponent;

  // Keeps both arguments without null checks. Java lets the final fields declared below be
  // assigned here, and each must be set exactly once, so any further alias field needs its own
  // assignment in this constructor.
  public SubComponentImpl(AppComponent2 module, AppComponent parent) {
    this.module = module;
    this.parentComponent = parent;
    this.singletonComponent = module;
    this.appComponent = module;
  }

  /** module under the names the generated fragments read it by. */
  public final AppComponent2 singletonComponent;
  // Same reference as module and singletonComponent; all three are final, so they cannot drift
  // apart after construction.
  public final AppComponent2 appComponent;
}

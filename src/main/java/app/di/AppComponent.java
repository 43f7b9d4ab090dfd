/*
 * Serves as the per-activity Dagger Hilt component: ComponentImpl's activity builder makes one for
 * each activity, handing it the shared AppComponent2 module and the retained ComponentImpl. Its
 * long implements list carries no inject methods of its own; activities and their injector
 * callbacks cast this object to whichever injector or marker interface they need. providers()
 * assembles a fresh TaggedHolder from the names in AppModule.VIEW_MODEL_NAMES and a
 * CalendarBinding. fragmentComponentBuilder() spawns a SubComponentImpl per fragment, with the
 * same module and this component as parent. The scopes thus nest AppComponent2, ComponentImpl,
 * AppComponent, SubComponentImpl, each keeping a reference to the one above.
 */
package app.di;

import app.about.AboutActivityInjector;
import app.about.AgreementActivityInjector;

import app.membership.MembershipActivityInjector;
import app.membership.MembershipDetailActivityInjector;

import app.contribution.ContributionActivityInjector;

import app.commerce.CommerceActivityInjector;
import app.commerce.CommerceDetailActivityInjector;

import app.dashboard.DashboardActivityInjector;

import app.feedback.FeedbackActivityInjector;
import app.feedback.FeedbackDetailActivityInjector;
import app.feedback.FeedbackListActivityInjector;

import app.shelflife.ShelfLifeActivityInjector;

import app.inventory.ui.InventoryActivityInjector;
import app.inventory.ui.InventoryDetailActivityInjector;
import app.inventory.ui.InventoryEditActivityInjector;
import app.inventory.ui.InventoryListActivityInjector;

import app.home.HomeActivityInjector;

import login.LoginActivityInjector;

import app.journal.JournalActivityInjector;

import app.launch.LaunchActivityInjector;

import app.account.AccountActivityInjector;
import app.account.AccountDetailActivityInjector;
import app.account.AccountEditActivityInjector;
import app.account.AccountMarker;

import app.pricing.PricingActivityInjector;
import app.pricing.PricingDetailActivityInjector;

import app.settings.SettingsActivityInjector;

import app.shelflife2.ShelfLifeReportActivityInjector;

import shelflife.ShelfLifeAlertActivityInjector;

import app.stockin.state.StockInActivityInjector;
import app.stockin.state.StockInDetailActivityInjector;
import app.stockin.state.StockInEditActivityInjector;
import app.stockin.state.StockInListActivityInjector;
import app.stockin.state.StockInScanActivityInjector;

import app.stockout.coroutines.StockOutActivityInjector;
import app.stockout.coroutines.StockOutDetailActivityInjector;
import app.stockout.coroutines.StockOutEditActivityInjector;
import app.stockout.coroutines.StockOutListActivityInjector;

import app.stocktake.StocktakeActivityInjector;
import app.stocktake.StocktakeDetailActivityInjector;
import app.stocktake.StocktakeListActivityInjector;
import app.stocktake.StocktakeStateMarker;

import app.team.TeamActivityInjector;

import app.user.UserActivityInjector;

import lifecycle.ActivityFactoryEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.LazyClassKeyMap;

import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import app.account.AccountSecurityActivity_GeneratedInjector;
import app.account.ChangePhoneActivity_GeneratedInjector;
import app.account.HelpFeedbackActivity_GeneratedInjector;
import app.account.SetPasswordActivity_GeneratedInjector;
import app.activity.MainActivity_GeneratedInjector;
import app.commerce.AdTestActivity_GeneratedInjector;
import app.commerce.DevTestActivity_GeneratedInjector;
import app.feedback.FeedbackActivity_GeneratedInjector;
import app.feedback.FeedbackDetailActivity_GeneratedInjector;
import app.feedback.FeedbackListActivity_GeneratedInjector;
import app.inventory.ui.ArchivedProductsActivity_GeneratedInjector;
import app.inventory.ui.GroupManageActivity_GeneratedInjector;
import app.inventory.ui.ProductDetailActivity_GeneratedInjector;
import app.inventory.ui.ProductEditActivity_GeneratedInjector;
import app.ledger.collect.StockLedgerActivity_GeneratedInjector;
import app.valuation.InventoryValuationInjector;
import app.lowstock.LowStockActivity_GeneratedInjector;
import app.pricing.PriceAdviceActivity_GeneratedInjector;
import app.pricing.PriceFillActivity_GeneratedInjector;
import app.printing.PrintPreviewActivity_GeneratedInjector;
import app.settings.SettingsActivity_GeneratedInjector;
import app.shelflife.AllShelfLifeActivity_GeneratedInjector;
import app.shelflife2.ShelfLifeActivity_GeneratedInjector;
import app.stockin.state.StockInCheckActivity_GeneratedInjector;
import app.stockin.state.StockInRecordsActivity_GeneratedInjector;
import app.stockin.state.StockInResultActivity_GeneratedInjector;
import app.stockin.state.StockInScanActivity_GeneratedInjector;
import app.stockin.state.StockInSummaryActivity_GeneratedInjector;
import app.contribution.ContributionActivity_GeneratedInjector;
import login.LoginActivity_GeneratedInjector;
import shelflife.ShelfLifeQueryActivity_GeneratedInjector;

import app.shared.CalendarBinding;
import app.shared.TaggedHolder;

/**
 * Every activity that casts its component to an injector type needs that type in this list, or the
 * cast throws ClassCastException at run time. Because the class is final and defines only
 * fragmentComponentBuilder and providers, any interface added here must bring no other abstract
 * method, or the class stops compiling. Interfaces from packages that are not imported are written
 * fully qualified.
 */
public final class AppComponent implements AboutActivityInjector, AgreementActivityInjector,
        MembershipActivityInjector, MembershipDetailActivityInjector, ContributionActivityInjector,
        CommerceActivityInjector, CommerceDetailActivityInjector, DashboardActivityInjector,
        FeedbackActivityInjector, FeedbackDetailActivityInjector, FeedbackListActivityInjector,
        ShelfLifeActivityInjector, InventoryActivityInjector, InventoryDetailActivityInjector,
        InventoryEditActivityInjector, InventoryListActivityInjector,
        HomeActivityInjector, LoginActivityInjector, JournalActivityInjector, LaunchActivityInjector,
        AccountActivityInjector, AccountDetailActivityInjector, AccountEditActivityInjector, AccountMarker,
        PricingActivityInjector, PricingDetailActivityInjector, SettingsActivityInjector,
        ShelfLifeReportActivityInjector, ShelfLifeAlertActivityInjector, StockInActivityInjector,
        StockInDetailActivityInjector, StockInEditActivityInjector, StockInListActivityInjector,
        StockInScanActivityInjector, StockOutActivityInjector, StockOutDetailActivityInjector,
        StockOutEditActivityInjector, StockOutListActivityInjector, StocktakeActivityInjector,
        StocktakeDetailActivityInjector, StocktakeListActivityInjector, StocktakeStateMarker,
        TeamActivityInjector, UserActivityInjector, ActivityFactoryEntryPoint,
        FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent,
        // The injectors the activities cast this component to (ActivityMembersInjector).
        MainActivity_GeneratedInjector, AccountSecurityActivity_GeneratedInjector, ChangePhoneActivity_GeneratedInjector,
        HelpFeedbackActivity_GeneratedInjector, SetPasswordActivity_GeneratedInjector, AdTestActivity_GeneratedInjector,
        DevTestActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector, FeedbackDetailActivity_GeneratedInjector,
        FeedbackListActivity_GeneratedInjector, ArchivedProductsActivity_GeneratedInjector,
        GroupManageActivity_GeneratedInjector, ProductDetailActivity_GeneratedInjector,
        ProductEditActivity_GeneratedInjector, StockLedgerActivity_GeneratedInjector, LowStockActivity_GeneratedInjector,
        PriceAdviceActivity_GeneratedInjector, PriceFillActivity_GeneratedInjector, PrintPreviewActivity_GeneratedInjector,
        SettingsActivity_GeneratedInjector, AllShelfLifeActivity_GeneratedInjector, ShelfLifeActivity_GeneratedInjector,
        StockInCheckActivity_GeneratedInjector, StockInRecordsActivity_GeneratedInjector,
        StockInResultActivity_GeneratedInjector, StockInScanActivity_GeneratedInjector,
        StockInSummaryActivity_GeneratedInjector, ContributionActivity_GeneratedInjector,
        LoginActivity_GeneratedInjector, ShelfLifeQueryActivity_GeneratedInjector, InventoryValuationInjector,
        // The injectors the activities of ActivityInjectorCallback cast this component to.
        app.about.AboutInjector, app.about.AgreementInjector, app.membership.BenefitCompareInjector,
        app.membership.MembershipInjector, app.stockout.coroutines.StockOutRecordsInjector,
        app.stockout.coroutines.StockOutScanInjector, app.stockout.coroutines.StockSummaryRow,
        app.stocktake.StocktakeCountInjector, app.stocktake.StocktakeDetailInjector,
        app.stocktake.StocktakeHistoryInjector, app.team.TeamManageInjector {
  // Same object as AppComponent.this; the anonymous builder passes it to SubComponentImpl so the
  // child gets this activity component rather than the builder itself.
  public final AppComponent self = this;

  // Shared AppComponent2 handed down unchanged; every SubComponentImpl this component builds
  // receives the same reference.
  public final AppComponent2 module;

  // The ComponentImpl whose activityComponentBuilder made this component; providers() passes it
  // into each CalendarBinding.
  public final ComponentImpl singletonComponent;

  // Stores both references as given, with no null checks; ComponentImpl calls this once per
  // build(), so each activity gets its own instance over the same module.
  public AppComponent(AppComponent2 module, ComponentImpl singletonComponent) {
    this.module = module;
    this.singletonComponent = singletonComponent;
  }

  // Builds everything anew on each call, so two calls return distinct TaggedHolder and
  // CalendarBinding objects; nothing is cached on this component.
  public final TaggedHolder providers() {
    // The 4 only sizes the initial map; more names than that still fit.
    MapBuilder builder = MapBuilder.newMapBuilder(4);
    Boolean enabled = Boolean.TRUE;
    // The view-model class names, each mapped to TRUE
    for (String name : AppModule.VIEW_MODEL_NAMES) {
      builder.put(name, enabled);
    }
    Map keys = builder.build();
    // An empty name list yields the shared Collections.EMPTY_MAP and any other list an
    // unmodifiable view, so in both cases holders of the map cannot add or remove keys.
    Map contributionsMap = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
    // LazyClassKeyMap lets callers look values up by Class while the keys stay as name strings, so
    // no class has to be loaded just to build the map.
    Map mapFactory = LazyClassKeyMap.of(contributionsMap);
    // Takes the retained ComponentImpl, not this activity component, as its last argument, and the
    // same 9 that TaggedHolder receives next.
    CalendarBinding calendarBinding = new CalendarBinding(module, 9, singletonComponent);
    return new TaggedHolder(mapFactory, calendarBinding, 9, false);
  }

  /** Hilt's fragment-component builder: each fragment of this activity gets its own SubComponentImpl. */
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // A new anonymous builder per call; it keeps no state of its own and only reaches the outer
    // fields module and self.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment argument is dropped and the builder returned for chaining, so the resulting
        // SubComponentImpl never knows which fragment it serves, and build() works whether or not
        // this was called.
        return this;
      }

      @Override
      public FragmentComponent build() {
        // Calling build() twice gives two separate fragment components that share the same module
        // and parent.
        return new SubComponentImpl(module, self);
      }
    };
  }
}

/*
 * Runs one-time member setup for the app's activity screens, with an integer chosen at
 * construction deciding which screen class the stored host is treated as. When a() is called, the
 * matching branch casts the host to that class and tests a boolean flag kept on the activity. On
 * the first call it sets the flag and fetches the activity's generated component. Only the
 * MainActivity branch copies anything out of that component, reading four providers into activity
 * fields; every other branch casts and dereferences the component without storing anything. The
 * flag turns repeat calls on the same activity into no-ops past the cast.
 */
package app.contribution;

import ads.pangle.BannerAd;

import app.account.AccountSecurityActivity_GeneratedInjector;
import app.account.ChangePhoneActivity_GeneratedInjector;
import app.account.HelpFeedbackActivity_GeneratedInjector;
import app.account.SetPasswordActivity_GeneratedInjector;
import app.account2.AuthRepository;
import app.account2.SettingsStore;
import app.activity.MainActivity_GeneratedInjector;
import app.commerce.AdTestActivity_GeneratedInjector;
import app.commerce.DevTestActivity_GeneratedInjector;
import app.data.SessionStore;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.feedback.FeedbackActivity_GeneratedInjector;
import app.feedback.FeedbackDetailActivity_GeneratedInjector;
import app.feedback.FeedbackListActivity_GeneratedInjector;
import app.inventory.ui.ArchivedProductsActivity_GeneratedInjector;
import app.inventory.ui.GroupManageActivity_GeneratedInjector;
import app.inventory.ui.ProductDetailActivity_GeneratedInjector;
import app.inventory.ui.ProductEditActivity_GeneratedInjector;
import app.ledger.collect.StockLedgerActivity_GeneratedInjector;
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

import com.cyrorio.cyravia.ui.contribution.ContributionActivity;
import com.cyrorio.cyravia.ui.debug.AdTestActivity;
import com.cyrorio.cyravia.ui.debug.DevTestActivity;
import com.cyrorio.cyravia.ui.document.PrintPreviewActivity;
import com.cyrorio.cyravia.ui.feedback.FeedbackActivity;
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailActivity;
import com.cyrorio.cyravia.ui.feedback.FeedbackListActivity;
import com.cyrorio.cyravia.ui.home.AllShelfLifeActivity;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsActivity;
import com.cyrorio.cyravia.ui.inventory.GroupManageActivity;
import com.cyrorio.cyravia.ui.inventory.ProductDetailActivity;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.ledger.StockLedgerActivity;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.lowstock.LowStockActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountSecurityActivity;
import com.cyrorio.cyravia.ui.mine.ChangePhoneActivity;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackActivity;
import com.cyrorio.cyravia.ui.mine.SetPasswordActivity;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceActivity;
import com.cyrorio.cyravia.ui.pricing.PriceFillActivity;
import com.cyrorio.cyravia.ui.settings.SettingsActivity;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryActivity;
import com.cyrorio.cyravia.ui.stockin.StockInCheckActivity;
import com.cyrorio.cyravia.ui.stockin.StockInRecordsActivity;
import com.cyrorio.cyravia.ui.stockin.StockInResultActivity;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;
import com.cyrorio.cyravia.ui.stockin.StockInSummaryActivity;

import login.LoginActivity_GeneratedInjector;

import shelflife.ShelfLifeQueryActivity_GeneratedInjector;

/**
 * Implements c.b_2 through a(); one class serves thirty activity classes, and the stored case
 * number, not the host's runtime class, decides which branch runs.
 */
public final class ActivityMembersInjector implements c.b_2 {
  /**
   * Picks the branch: 0 through 28 each name one activity class, and every other value, such as
   * 29, -1 or 100, falls to the StockInSummaryActivity branch. It must agree with the host's class
   * or the cast in a() fails.
   */
  public final int caseIndex;

  /**
   * The host is held as androidx.fragment.app.FragmentActivity and cast in each branch. A host of the wrong class throws
   * ClassCastException on every call, even when its flag is already set, because the cast comes
   * before the flag check.
   */
  public final androidx.fragment.app.FragmentActivity host;

  /**
   * Stores both values without checking them against each other, so a host that does not match the
   * case number is only caught when a() runs.
   */
  public ActivityMembersInjector(final androidx.fragment.app.FragmentActivity host, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.host = host;
  }

  /**
   * Does the setup work on the first call for a given activity; later calls stop at the flag check
   * after the cast.
   */
  @Override
  public final void a(final androidx.activity.ComponentActivity context) {
    // Every branch ends in break, so one call touches exactly one activity class. Example:
    // caseIndex 15 runs the MainActivity branch, while caseIndex 40 runs the default branch and
    // needs a StockInSummaryActivity host.
    switch (this.caseIndex) {
      case 0: {
        // The cast is checked at runtime, so a host that is not a ContributionActivity throws
        // ClassCastException here before any flag is read.
        final ContributionActivity activity = (ContributionActivity) this.host;
        // The guard lives on the activity, not on this object, so several instances built for the
        // same host share it and only the first a() call among them does the work.
        if (!activity.injected) {
          // Marks the activity before the component is touched. The next line's cast to the
          // generated injector type and its getClass() call dereference the component, so a null
          // component throws NullPointerException and one of another type throws
          // ClassCastException; either way the flag is already true and later calls do not retry.
          activity.injected = true;
          ((ContributionActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      // Cases 1 to 14 and 16 to 28, plus the default, repeat the case 0 pattern with their own
      // activity class and injector type. The number-to-class pairing exists only in this switch,
      // so whatever code constructs this class must use the same numbering; nothing here checks
      // it.
      case 1: {
        final AdTestActivity activity = (AdTestActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((AdTestActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 2: {
        final DevTestActivity activity = (DevTestActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((DevTestActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 3: {
        final PrintPreviewActivity activity = (PrintPreviewActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((PrintPreviewActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 4: {
        final FeedbackActivity activity = (FeedbackActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((FeedbackActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 5: {
        final FeedbackDetailActivity activity = (FeedbackDetailActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((FeedbackDetailActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 6: {
        final FeedbackListActivity activity = (FeedbackListActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((FeedbackListActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 7: {
        final AllShelfLifeActivity activity = (AllShelfLifeActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((AllShelfLifeActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 8: {
        final ArchivedProductsActivity activity = (ArchivedProductsActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((ArchivedProductsActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 9: {
        final GroupManageActivity activity = (GroupManageActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((GroupManageActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 10: {
        final ProductDetailActivity activity = (ProductDetailActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((ProductDetailActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 11: {
        final ProductEditActivity activity = (ProductEditActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((ProductEditActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 12: {
        final StockLedgerActivity activity = (StockLedgerActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((StockLedgerActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 13: {
        // LoginActivity comes from the com.cyrorio.cyravia login screen package, while its
        // injector type is the one imported from the login package; the branch ties them together
        // only by case number.
        final LoginActivity activity = (LoginActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((LoginActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 14: {
        final LowStockActivity activity = (LowStockActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((LowStockActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 15: {
        // MainActivity is the only branch whose guard is a field named initialized rather than
        // injected, and the only one that writes into the activity.
        final MainActivity activity = (MainActivity) this.host;
        if (!activity.initialized) {
          activity.initialized = true;
          // Reaches the shared dependencies by casting the component through
          // MainActivity_GeneratedInjector to AppComponent and reading its module, an
          // AppComponent2. Both casts are checked, so a component of another type throws
          // ClassCastException after initialized is already set.
          final AppComponent2 module = ((AppComponent) (MainActivity_GeneratedInjector) activity.generatedComponent()).module;
          // Fields are filled in this order: observer from sessionStore, settings from
          // notificationHelper, permissionHelper from syncService and navController from
          // sessionRepository. Each get() result is cast to the field's type, so a failure partway
          // leaves the earlier fields assigned, the later ones unassigned and initialized true.
          activity.observer = ((SessionStore) module.sessionStore.get());
          activity.settings = ((SettingsStore) module.notificationHelper.get());
          activity.permissionHelper = ((BannerAd) module.syncService.get());
          // navController is the last assignment; once it succeeds all four fields hold whatever
          // the providers returned on this call.
          activity.navController = ((AuthRepository) module.sessionRepository.get());
        }
      }
      break;
      case 16: {
        final AccountSecurityActivity activity = (AccountSecurityActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((AccountSecurityActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 17: {
        final ChangePhoneActivity activity = (ChangePhoneActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((ChangePhoneActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 18: {
        final HelpFeedbackActivity activity = (HelpFeedbackActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((HelpFeedbackActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 19: {
        final SetPasswordActivity activity = (SetPasswordActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((SetPasswordActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 20: {
        final PriceAdviceActivity activity = (PriceAdviceActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((PriceAdviceActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 21: {
        final PriceFillActivity activity = (PriceFillActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((PriceFillActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 22: {
        final SettingsActivity activity = (SettingsActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((SettingsActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 23: {
        final ShelfLifeActivity activity = (ShelfLifeActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((ShelfLifeActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 24: {
        // ShelfLifeQueryActivity's injector type is imported from the shelflife package, apart
        // from the shelflife2 package that supplies case 23's ShelfLifeActivity injector; the
        // imports, not the class names, decide which type each cast uses.
        final ShelfLifeQueryActivity activity = (ShelfLifeQueryActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((ShelfLifeQueryActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 25: {
        final StockInCheckActivity activity = (StockInCheckActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((StockInCheckActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 26: {
        final StockInRecordsActivity activity = (StockInRecordsActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((StockInRecordsActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 27: {
        final StockInResultActivity activity = (StockInResultActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((StockInResultActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      case 28: {
        final StockInScanActivity activity = (StockInScanActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((StockInScanActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      break;
      // Catches 29 and every value not listed above, so an out-of-range case number never skips
      // setup silently: it casts the host to StockInSummaryActivity and throws ClassCastException
      // for any other host.
      default: {
        final StockInSummaryActivity activity = (StockInSummaryActivity) this.host;
        if (!activity.injected) {
          activity.injected = true;
          ((StockInSummaryActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
      }
      // a() returns nothing, so callers learn of a failed cast or missing component only through
      // the exceptions thrown above.
      break;
    }
  }
}

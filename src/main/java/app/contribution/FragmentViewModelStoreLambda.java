/*
 * Builds zero-argument callbacks that, depending on a numeric mode fixed at construction, either
 * supply a ViewModelProvider.Factory for one of the app's screens or act on navigation state. The
 * int constructor stores a fragment and a lazily resolved store owner for the factory modes. The
 * other two constructors fix the mode at 16, which pops a back-stack entry, or 23, which completes
 * pending transitions, and both store a NavigatorState instead. invoke dispatches on the mode,
 * casts the stored objects to the types that branch expects, and for factory modes delegates to
 * defaultFactory. All three fields are final, so an instance takes the same branch on every call.
 */
package app.contribution;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.cyrorio.cyravia.ui.contribution.ContributionFragment;
import com.cyrorio.cyravia.ui.debug.AdTestFragment;
import com.cyrorio.cyravia.ui.debug.DevTestFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsFragment;
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.login.LoginFragment;
import com.cyrorio.cyravia.ui.lowstock.LowStockFragment;
import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackFragment;
import com.cyrorio.cyravia.ui.mine.MineFragment;
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment;
import com.cyrorio.cyravia.ui.pricing.PriceFillFragment;
import com.cyrorio.cyravia.ui.result.ResultFragment;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.settings.SettingsFragment;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment;

// Shared no-argument lambda: most modes resolve a fragment's default view-model factory,
// modes 16 and 23 act on the navigator state.
public final class FragmentViewModelStoreLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 28 fall through to the default branch like
     * mode 29.
     */
    public final int mode;
    /**
     * Holds a Lazy owner producer for factory modes, the entry to pop in mode 16, and the fragment
     * whose view model is being cleared in mode 23.
     */
    public final Object source;
    /**
     * Holds the fragment in factory modes and the NavigatorState in modes 16 and 23.
     */
    public final Object target;

    /**
     * The mode must match the fragment's concrete class, because invoke casts target to the class
     * tied to that mode, for example mode 10 to InventoryFragment.
     */
    public FragmentViewModelStoreLambda(Fragment fragment, Lazy holder, int i) {
        super(0);
        this.mode = i;
        this.target = fragment;
        this.source = holder;
    }

    @Override
    public final Object invoke() {
        // The casts depend on the constructor having stored matching objects, so mode and field
        // contents must stay paired.
        switch (this.mode) {
            case 0:
                // Each factory case differs only in its cast, and the fragment then reaches
                // defaultFactory as a plain Fragment.
                return defaultFactory((Lazy) this.source, (ContributionFragment) this.target);
            case 1:
                return defaultFactory((Lazy) this.source, (AdTestFragment) this.target);
            case 2:
                return defaultFactory((Lazy) this.source, (DevTestFragment) this.target);
            case 3:
                return defaultFactory((Lazy) this.source, (FeedbackDetailFragment) this.target);
            case 4:
                return defaultFactory((Lazy) this.source, (FeedbackFragment) this.target);
            case 5:
                return defaultFactory((Lazy) this.source, (FeedbackListFragment) this.target);
            case 6:
                return defaultFactory((Lazy) this.source, (AllShelfLifeFragment) this.target);
            case 7:
                return defaultFactory((Lazy) this.source, (ShelfLifeCalendarFragment) this.target);
            case 8:
                return defaultFactory((Lazy) this.source, (ArchivedProductsFragment) this.target);
            case 9:
                return defaultFactory((Lazy) this.source, (GroupManageFragment) this.target);
            case 10:
                return defaultFactory((Lazy) this.source, (InventoryFragment) this.target);
            case 11:
                return defaultFactory((Lazy) this.source, (ProductDetailFragment) this.target);
            case 12:
                return defaultFactory((Lazy) this.source, (ProductEditFragment) this.target);
            case 13:
                return defaultFactory((Lazy) this.source, (StockLedgerFragment) this.target);
            case 14:
                return defaultFactory((Lazy) this.source, (LoginFragment) this.target);
            case 15:
                return defaultFactory((Lazy) this.source, (LowStockFragment) this.target);
            case 16:
                ((NavigatorState) this.target).pop((NavBackStackEntry) this.source, false);
                return Unit.INSTANCE;
            case 17:
                return defaultFactory((Lazy) this.source, (ChangePhoneFragment) this.target);
            case 18:
                return defaultFactory((Lazy) this.source, (HelpFeedbackFragment) this.target);
            case 19:
                return defaultFactory((Lazy) this.source, (MineFragment) this.target);
            case 20:
                return defaultFactory((Lazy) this.source, (SetPasswordFragment) this.target);
            case 21:
                return defaultFactory((Lazy) this.source, (PriceAdviceFragment) this.target);
            case 22:
                return defaultFactory((Lazy) this.source, (PriceFillFragment) this.target);
            case 23:
                NavigatorState navigatorState = (NavigatorState) this.target;
                Fragment fragment = (Fragment) this.source;
                // The current value of the transitions flow is read once, so the loop works on
                // that snapshot of in-progress entries.
                Iterator it = ((Iterable) navigatorState.getTransitionsInProgress().getValue()).iterator();
                while (it.hasNext()) {
                    NavBackStackEntry entry = (NavBackStackEntry) it.next();
                    // Level 2 is Log.VERBOSE, so the message is built only when FragmentManager
                    // verbose logging is on.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    // Every in-progress entry is marked complete, not only one tied to this
                    // fragment, which lets navigation settle once the fragment's view model is
                    // cleared.
                    navigatorState.markTransitionComplete(entry);
                }
                return Unit.INSTANCE;
            case 24:
                return defaultFactory((Lazy) this.source, (ResultFragment) this.target);
            case 25:
                return defaultFactory((Lazy) this.source, (ScanFragment) this.target);
            case 26:
                return defaultFactory((Lazy) this.source, (SettingsFragment) this.target);
            case 27:
                return defaultFactory((Lazy) this.source, (ShelfLifeFragment) this.target);
            case 28:
                return defaultFactory((Lazy) this.source, (ShelfLifeQueryFragment) this.target);
            default:
                // Any unmatched mode, including values above 29, is treated as a
                // StockInCheckFragment.
                return defaultFactory((Lazy) this.source, (StockInCheckFragment) this.target);
        }
    }

    // Uses the owner's default factory when it has one, otherwise the fragment's own.
    private static Object defaultFactory(Lazy ownerProducer, Fragment fragment) {
        // Calling getValue forces the lazy producer, so the owner is resolved only when a factory
        // is first requested.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        // A store owner that cannot supply its own default factory leaves factoryOwner null, which
        // skips straight to the fragment's factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            // The null check means an owner whose default factory is null still falls back to the
            // fragment rather than returning null.
            if (factory != null) {
                return factory;
            }
        }
        // For example, an owner that is a plain ViewModelStoreOwner makes the fragment's own
        // default factory the result.
        factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }

    /**
     * Fixes mode 16, where invoke pops entry from navigatorState and returns nothing useful.
     */
    public FragmentViewModelStoreLambda(NavigatorState navigatorState, NavBackStackEntry entry, boolean z) {
        super(0);
        // Unlike the int constructor, the mode is fixed here, so this instance always takes the
        // pop branch.
        this.mode = 16;
        this.target = navigatorState;
        this.source = entry;
    }
    /**
     * Fixes mode 23, where invoke marks every in-progress transition in navigatorState complete;
     * only fragment and navigatorState are stored.
     */
    public FragmentViewModelStoreLambda(Fragment fragment, NavBackStackEntry entry, NavigatorState navigatorState) {
        super(0);
        // Mode 23 stores the fragment in source only for the log message in invoke.
        this.mode = 23;
        this.target = navigatorState;
        this.source = fragment;
    }
}

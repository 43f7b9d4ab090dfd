/*
 * Combines several unrelated one-argument callbacks into one Function1. The kind chosen at
 * construction selects a branch of invoke, and target holds the object that branch casts and works
 * on. The branches cover wheel selection, opening detail screens, restoring an archived product,
 * switching the theme, toggling a stock-in check row and formatting a bundle entry. The target and
 * the argument passed to invoke must have the types the kind expects, or the casts throw. Every
 * branch except the bundle formatter returns Unit.
 */
package app.media;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.account2.SettingsStore;
import androidx.appcompat.app.AppCompatDelegate;
import app.common.AppUtils;
import app.coroutines.CoroutineHelpers;
import binding.FragmentStockInCheckBinding;
import app.di.WorkerUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.fragment.app.Fragment;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInItem;
import app.inventory.ThemeMode;
import app.inventory.ui.ArchivedProductsViewModel;
import app.inventory.ui.StockRefreshJob;
import app.kotlin.collections.Failure;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.result.ResultKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.shared.AppBarBinding;
import app.stockin.state.CheckRow;
import app.stockin.state.CheckUndoTarget;
import app.stockin.state.StockInItemViewModel;
import app.cyravia.support.StockHelpersKt;
import app.stocktake2.StocktakeHistoryItem;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.WheelColumnView;
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailActivity;
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsFragment;
import com.cyrorio.cyravia.ui.lowstock.LowStockFragment;
import com.cyrorio.cyravia.ui.mine.MineFragment;
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class ActionDispatcher
implements Function1 {
    /**
     * Selects the branch of invoke. Kinds 0 to 6 have their own branches, and any other value,
     * including 7, runs the bundle formatter.
     */
    public final int kind;
    /**
     * The object the selected branch casts and acts on, such as a wheel view, a fragment or a
     * Bundle.
     */
    public final Object target;

     public ActionDispatcher(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

     /**
      * The app bar binding is not kept. This constructor always builds the bundle formatter around
      * the given Bundle.
      */
     public ActionDispatcher(AppBarBinding appBarBinding, Bundle bundle) {
        this.kind = 7;
        this.target = bundle;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        int mode = 1;
        Object fallback = null;
        switch (kind) {
            case 0:
                {
                    WheelColumnView view = (WheelColumnView) this.target;
                    // The argument is the tapped index, unboxed from an Integer, so a null would
                    // throw.
                    int intValue = (Integer) o;
                    WheelDateAdapter adapter = view.adapter;
                    // Indexes outside the adapter's entries are ignored, and so is choosing the
                    // index that is already selected. For example, with 3 selected and a tap on 5,
                    // rows 3 and 5 are both rebound so the old highlight clears and the new one
                    // shows, and then the wheel scrolls to 5.
                    if (intValue >= 0) {
                        ArrayList entries = adapter.entries;
                        WheelDateAdapter observable = adapter;
                        if (intValue < entries.size()) {
                            int previousSelected = view.selectedIndex;
                            if (intValue != previousSelected) {
                                // The view and its adapter each keep the selected index, and they
                                // are set together so they stay in step.
                                view.selectedIndex = intValue;
                                adapter.selected = intValue;
                                observable.notifyItemRangeChanged(previousSelected, 1, null);
                                observable.notifyItemRangeChanged(intValue, 1, null);
                                view.scrollToIndex(intValue);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Fragment fragment = (FeedbackListFragment) this.target;
                    long longValue = (Long) o;
                    // Passes the feedback id to the detail screen as a long extra under
                    // feedback_id.
                    Intent intent = WorkerUtils.createIntentWithLong(fragment.requireContext(), FeedbackDetailActivity.class,
                            "feedback_id", longValue);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    fragment.startActivity(intent);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ArchivedProductsFragment fragment = (ArchivedProductsFragment) this.target;
                    Product product = (Product) o;
                    Intrinsics.checkNotNullParameter(product, "product");
                    // Restoring runs as a job in the view model's scope, so it is tied to the view
                    // model's lifetime and not to this fragment's view. The toast is shown after
                    // the launch.
                    ArchivedProductsViewModel viewModel = (ArchivedProductsViewModel) fragment.viewModelLazy.getValue();
                    long productId = product.id;
                    CoroutineHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null,
                            new StockRefreshJob(viewModel, productId, null), 3);
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(), R.string.restore_done, 0).show();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Fragment fragment = (LowStockFragment) this.target;
                    Product product = (Product) o;
                    Intrinsics.checkNotNullParameter(product, "product");
                    // Opens the product detail screen for the tapped product's id.
                    fragment.startActivity(StockHelpersKt.productDetailIntent(fragment.requireContext(), product.id));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    MineFragment fragment = (MineFragment) this.target;
                    ThemeMode picked = (ThemeMode) o;
                    Intrinsics.checkNotNullParameter(picked, "picked");
                    // Nothing happens when the chosen theme is already the current one.
                    if (picked != fragment.getViewModel().themeState.stateFlow.getValue()
                            && picked != fragment.getViewModel().themeState.stateFlow.getValue()) {
                        NavOptions navOptions = new NavOptions(true, true, R.id.homeFragment, false, true, -1, -1, -1, -1);
                        Fragment current = fragment;
                        NavController navController;
                        // Walk up the fragment hierarchy to find the hosting NavController
                        while (true) {
                            // If no ancestor holds a NavHostFragment, the controller is looked up
                            // from this fragment's view. A fragment without a view has nothing to
                            // search, so that case throws.
                            if (current == null) {
                                View view = fragment.getView();
                                if (view == null) {
                                    throw new IllegalStateException("Fragment " + fragment
                                            + " does not have a NavController set");
                                }
                                navController = AppUtils.findNavController(view);
                                break;
                            }
                            if (current instanceof NavHostFragment) {
                                navController = ((NavHostFragment) current).getNavController();
                                break;
                            }
                            // At each level, the primary navigation fragment of the parent's
                            // fragment manager is checked as well as the fragment itself.
                            Fragment primaryNav = current.getParentFragmentManager().getPrimaryNavigationFragment();
                            if (primaryNav instanceof NavHostFragment) {
                                navController = ((NavHostFragment) primaryNav).getNavController();
                                break;
                            }
                            current = current.getParentFragment();
                        }
                        // Navigates back to the home destination before the theme is saved and
                        // applied.
                        navController.navigate(R.id.homeFragment, null, navOptions);
                        SettingsStore settingsStore = fragment.getViewModel().settingsStore;
                        settingsStore.getClass();
                        settingsStore.themeMode = picked;
                        SharedPreferences.Editor editor = settingsStore.prefs.edit();
                        // Locale.ROOT keeps the stored name the same under every device locale,
                        // for example avoiding the dotless i that a Turkish locale would produce.
                        String s = picked.name().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(s, "toLowerCase(...)");
                        editor.putString("theme_mode", s).apply();
                        // Maps the theme's ordinal to an AppCompat night mode: 0 gives -1 (follow
                        // system), 1 gives 1 (night off) and 2 gives 2 (night on). Any other
                        // ordinal throws.
                        int ordinal = picked.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                mode = 2;
                                if (ordinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                        } else {
                            mode = -1;
                        }
                        AppCompatDelegate.setDefaultNightMode(mode);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    StockInCheckFragment fragment = (StockInCheckFragment) this.target;
                    CheckRow row = (CheckRow) o;
                    Intrinsics.checkNotNullParameter(row, "row");
                    // The scope key identifies the row both in checkedKeys and in the undo target,
                    // and row.checked decides which way the toggle goes.
                    String key = StockHelpersKt.buildScopeKey(row.scanned);
                    if (row.checked) {
                        StockInItemViewModel viewModel = fragment.getViewModel();
                        MutableStateFlow undoTarget = viewModel.undoTarget;
                        Intrinsics.checkNotNullParameter(key, "key");
                        MutableStateFlow checkedKeys = viewModel.checkedKeys;
                        if (((LinkedHashSet) checkedKeys.getValue()).contains(key)) {
                            // A new set is built instead of changing the current one. The state
                            // flow only emits when the new value differs from the old, and an
                            // in-place change would leave the two equal.
                            AbstractCollection collection = new LinkedHashSet<>((Collection) checkedKeys.getValue());
                            collection.remove(key);
                            checkedKeys.setValue(collection);
                            // The undo offer is cleared only when it points at the row that was
                            // just unchecked.
                            CheckUndoTarget value = (CheckUndoTarget) undoTarget.getValue();
                            if (Intrinsics.areEqual(value != null ? value.key : null, key)) {
                                undoTarget.setValue(null);
                            }
                        }
                    } else {
                        StockInItemViewModel viewModel = fragment.getViewModel();
                        Intrinsics.checkNotNullParameter(key, "key");
                        MutableStateFlow checkedKeys = viewModel.checkedKeys;
                        if (!((LinkedHashSet) checkedKeys.getValue()).contains(key)) {
                            // Finds the first record whose scope key equals the row's key. When
                            // nothing matches, the key is not added and no undo target is set.
                            Iterator iterator = ((Iterable) viewModel.records.getValue()).iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Intrinsics.areEqual(StockHelpersKt.buildScopeKey((ProductItem) candidate), key));
                            ProductItem match = (ProductItem) candidate;
                            if (match != null) {
                                StockInItem productItem = match.item;
                                AbstractCollection collection = new LinkedHashSet<>((Collection) checkedKeys.getValue());
                                collection.add(key);
                                checkedKeys.setValue(collection);
                                MutableStateFlow undoTarget = viewModel.undoTarget;
                                Product product = match.product;
                                String name = product != null ? product.name : null;
                                String spec = product != null ? product.spec : null;
                                // The undo target holds the key, a label built from name, spec and
                                // unit (a missing name or spec becomes empty text), and the
                                // record's quantity.
                                CheckUndoTarget target = new CheckUndoTarget(key,
                                        ProductLabels.format(name == null ? "" : name, spec == null ? "" : spec,
                                                product != null ? product.unit : null),
                                        productItem.quantity);
                                undoTarget.getClass();
                                undoTarget.setValue(target);
                            }
                        }
                        // The search box is cleared after every check attempt, even when the row
                        // was already checked or no record matched. It is never cleared on
                        // uncheck.
                        FragmentStockInCheckBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        CharSequence text = ((EditText) binding.searchInput).getText();
                        if (text != null && text.length() > 0) {
                            FragmentStockInCheckBinding binding1 = fragment.binding;
                            Intrinsics.checkNotNull(binding1);
                            ((EditText) binding1.searchInput).setText("");
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Fragment fragment = (StocktakeHistoryFragment) this.target;
                    StocktakeHistoryItem item = (StocktakeHistoryItem) o;
                    Intrinsics.checkNotNullParameter(item, "item");
                    // Passes the history item's id to the detail screen as a long extra under
                    // stocktakeId.
                    Intent intent = WorkerUtils.createIntentWithLong(fragment.requireContext(), StocktakeDetailActivity.class,
                            "stocktakeId", item.id);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    fragment.startActivity(intent);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BaseBundle bundle = (Bundle) this.target;
                    String key = (String) o;
                    Object value;
                    try {
                        // Any exception from the lookup becomes a Failure, which prints as null,
                        // the same as a missing key. For example, key qty holding 4 gives qty=4.
                        value = bundle.get(key);
                    } catch (Throwable e1) {
                        value = ResultKt.createFailure(e1);
                    }
                    return key + "=" + (!(value instanceof Failure) ? value : fallback);
                }
        }
    }
}

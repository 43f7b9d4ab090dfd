/*
 * Serves several buttons of the inventory screen with one listener class, choosing the behaviour
 * by the action code given at construction. Each branch reads what it needs from the fragment at
 * click time: launcher, session store, view binding or host activity. The listener itself holds
 * nothing else.
 */
package app.inventory.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;
import com.cyrorio.cyravia.ui.tutorial.TutorialId;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;
import com.cyrorio.cyravia.ui.valuation.InventoryValuationActivity;

import app.data.SessionStore;
import app.common.AppUtils;
import app.hilt.util.UiUtils;
import app.inventory.ProductSearchCriteria;
import androidx.fragment.app.FragmentActivity;
import app.shared.ScanFeedback;
import app.tutorial.TutorialState;
import androidx.fragment.app.Fragment;
import F0.t_2;
import app.util.ViewFinder;
import binding2.AllRecordsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InventoryClickListener implements View.OnClickListener {
    /**
     * The codes are 0 for the stock-in launch, 1 for the session dispatch, 2 for the sort popup, 3
     * for valuation and 4 for the stock-in tab plus tutorial. Any other value clears the search
     * text.
     */
    public final int action;
    public final InventoryFragment fragment;

    public InventoryClickListener(InventoryFragment inventoryFragment, int action) {
        this.action = action;
        this.fragment = inventoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                InventoryFragment inventoryFragment = this.fragment;
                t_2 toaster = inventoryFragment.scanLauncher;
                // Launches through the fragment's scanLauncher rather than startActivity, with
                // null as the second argument.
                toaster.launch(AppUtils.createStockInIntent(inventoryFragment.requireContext(), null, 10));
                return;
            }
            case 1: {
                InventoryFragment inventoryFragment = this.fragment;
                ScanFeedback scanFeedback = inventoryFragment.savedStateHelper;
                SessionStore sessionStore = inventoryFragment.repository;
                // The session store must be set before this click, or the branch throws. When it
                // is set, its access-token check and a cancel action for this fragment go to the
                // helper's dispatch.
                if (sessionStore != null) {
                    scanFeedback.dispatch(sessionStore.hasAccessToken(), new DialogCancelAction(inventoryFragment, 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
            }
            case 2: {
                InventoryFragment inventoryFragment = this.fragment;
                AllRecordsBinding allRecordsBinding = inventoryFragment.binding;
                // A null binding makes the click do nothing.
                if (allRecordsBinding != null) {
                    View popupRoot = inventoryFragment.getLayoutInflater().inflate(R.layout.popup_inventory_sort, null, false);
                    // missingId moves forward before each lookup, so a failed lookup leaves it
                    // naming the first absent view. For example, if tv_sort_stock_asc is missing,
                    // the checks stop there and that name is reported.
                    int missingId = R.id.tv_sort_create_time;
                    TextView createTimeView = (TextView) ViewFinder.findChildViewById(R.id.tv_sort_create_time, popupRoot);
                    if (createTimeView != null) {
                        missingId = R.id.tv_sort_low_stock;
                        TextView lowStockView = (TextView) ViewFinder.findChildViewById(R.id.tv_sort_low_stock, popupRoot);
                        if (lowStockView != null) {
                            missingId = R.id.tv_sort_stock_asc;
                            TextView stockAscView = (TextView) ViewFinder.findChildViewById(R.id.tv_sort_stock_asc, popupRoot);
                            if (stockAscView != null) {
                                missingId = R.id.tv_sort_stock_desc;
                                TextView stockDescView = (TextView) ViewFinder.findChildViewById(R.id.tv_sort_stock_desc, popupRoot);
                                if (stockDescView != null) {
                                    // Wrap-content size, and focusable is set to true so the popup
                                    // takes input focus while it is open.
                                    PopupWindow popupWindow = new PopupWindow((LinearLayout) popupRoot, -2, -2, true);
                                    // Colour 0 is fully transparent, so only the inflated layout's
                                    // own look shows.
                                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                                    InventoryFragment.bindSortItem(inventoryFragment, popupWindow, createTimeView, ProductSearchCriteria.CREATE_TIME);
                                    InventoryFragment.bindSortItem(inventoryFragment, popupWindow, stockDescView, ProductSearchCriteria.STOCK_DESC);
                                    InventoryFragment.bindSortItem(inventoryFragment, popupWindow, stockAscView, ProductSearchCriteria.STOCK_ASC);
                                    InventoryFragment.bindSortItem(inventoryFragment, popupWindow, lowStockView, ProductSearchCriteria.LOW_STOCK);
                                    // The popup is anchored under the sort button and aligned to
                                    // its end edge.
                                    popupWindow.showAsDropDown((ImageView) allRecordsBinding.sortButton, 0, 0, GravityCompat.END);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null; the exception message carries that
                    // view's resource name.
                    String resourceName = popupRoot.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            }
            case 3: {
                Fragment baseFragment = this.fragment;
                Context context = baseFragment.requireContext();
                baseFragment.startActivity(new Intent(context, InventoryValuationActivity.class));
                return;
            }
            case 4: {
                Fragment baseFragment = this.fragment;
                FragmentActivity host = baseFragment.getActivity();
                // Navigation happens only under MainActivity, but the tutorial check below runs
                // either way.
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    mainActivity.navigateTo(R.id.stockInFragment);
                }
                TutorialState stateHolder = TutorialManager.state;
                TutorialId tutorialId = TutorialId.SCAN_IN;
                Intrinsics.checkNotNullParameter(tutorialId, "id");
                String key = tutorialId.key;
                // 教程已完成或已跳过时不再启动
                boolean finished = false;
                SharedPreferences prefs = TutorialManager.prefs;
                // Trace: with no prefs, the tutorial counts as neither done nor skipped, so it
                // starts. When done_ is true, it is finished without reading skipped_.
                if (prefs != null ? !prefs.getBoolean("done_".concat(key), false) : true) {
                    SharedPreferences skipPrefs = TutorialManager.prefs;
                    if (skipPrefs != null ? skipPrefs.getBoolean("skipped_".concat(key), false) : false) {
                        finished = true;
                    }
                } else {
                    finished = true;
                }
                if (finished) {
                    // For a finished tutorial, the only effect is setting UiUtils.sIsFocusable.
                    UiUtils.sIsFocusable = true;
                    return;
                } else {
                    TutorialManager.start(baseFragment.requireContext(), tutorialId);
                    return;
                }
            }
            default: {
                InventoryFragment inventoryFragment = this.fragment;
                AllRecordsBinding allRecordsBinding2 = inventoryFragment.binding;
                // Unlike the sort branch, a null binding here throws instead of returning.
                Intrinsics.checkNotNull(allRecordsBinding2);
                Editable text = ((EditText) allRecordsBinding2.searchInput).getText();
                // getText may be null, and then there is nothing to clear.
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Runs one deferred action picked by an integer code, acting on the two objects captured at
 * construction. invoke casts first and second to the types its case expects, so whoever builds the
 * runner must pair the code with matching objects, or a ClassCastException follows. The cases fall
 * into a few groups: routing to a stocktake screen, showing a confirm dialog, ticking a checkbox
 * before running a callback, unregistering a preferences listener, or passing a view-model or
 * lifecycle scope and a work block to H5.A_2.n. Every case returns Unit except code 6, which
 * returns a Boolean.
 */
package app.shelflife;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.account.ExportCsvTask;
import app.account2.SettingsChangeListener;
import app.account2.SettingsStore;
import app.common.AppUtils;
import app.di.WorkerUtils;
import app.hilt.util.UiUtils;
import app.inventory.OverStock;
import app.inventory.Product;
import app.inventory.StockInItem;
import app.inventory.StockInRecord;
import app.inventory.StockLifeRecord;
import app.inventory.DraftStatus;
import app.inventory.ui.DeleteByIdCoroutine;
import app.inventory.ui.ProductDetailViewModel;
import app.inventory.ui.ProductQuantityCallback;
import app.media.AnimatedDialog;
import app.membership.FragmentAction;
import app.printing.DispatchLambda;
import app.scan.CacheTimestampTaskKt;
import app.scan.ScanViewModel;
import app.shelflife2.DayGroup;
import app.shelflife2.ShelfLifeViewModel;
import app.stock.export.ExportType;
import app.stockout.coroutines.StockOutScanViewModel;
import app.stockout.coroutines.SubmitStockOut;
import app.team.DeleteTeamAction;
import app.team.TeamItem;
import app.team.TeamManageViewModel;
import app.team.UiState;
import binding2.MembershipBinding;
import binding2.ProfileBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;
import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.login.LoginFragment;
import com.cyrorio.cyravia.ui.mine.MineFragment;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultActivity;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionRunner implements app.functions.ChoiceCallback {
    /**
     * Picks the branch in invoke; any value outside 0 to 21 runs the membership branch.
     */
    public final int action;
    /**
     * Its type depends on action, usually the fragment or owning object; in code 6 it is a
     * dismissed flag instead.
     */
    public final Object first;
    public final Object second;

    public DeferredActionRunner(Object obj, int i, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Intent intentWithLong;
        int i = this.action;
        boolean z = false;
        Object obj = this.second;
        Object obj2 = this.first;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                HomeNoticeCard homeNoticeCard = (HomeNoticeCard) obj2;
                ShelfLifeCalendarFragment shelfLifeCalendarFragment = (ShelfLifeCalendarFragment) obj;
                HomeNoticeType homeNoticeType = homeNoticeCard.type;
                long targetId = homeNoticeCard.draftId;
                // Only a stocktake-draft card whose draft is still COUNTING goes to the count
                // screen. Every other card type, or a draft in any other status, opens the result
                // screen for draftId.
                if (homeNoticeType != HomeNoticeType.STOCKTAKE_DRAFT || homeNoticeCard.draftStatus != DraftStatus.COUNTING) {
                    Intent intentStocktakeResultIntent = UiUtils.stocktakeResultIntent(shelfLifeCalendarFragment.R(), targetId);
                    shelfLifeCalendarFragment.W(intentStocktakeResultIntent);
                    break;
                } else {
                    intentWithLong = WorkerUtils.createIntentWithLong(shelfLifeCalendarFragment.R(), StocktakeCountActivity.class, "draftId", targetId);
                    // Throws if createIntentWithLong returned null, before the intent reaches the
                    // fragment.
                    Intrinsics.checkNotNullExpressionValue(intentWithLong, "putExtra(...)");
                    shelfLifeCalendarFragment.W(intentWithLong);
                    break;
                }
            case 1:
                StocktakeDraftEntity stocktakeDraftEntity = (StocktakeDraftEntity) obj2;
                InventoryFragment inventoryFragment = (InventoryFragment) obj;
                // The status is compared as a string here, not as the DraftStatus enum used in
                // code 0. areEqual also accepts a null status, which then opens the result screen.
                if (Intrinsics.areEqual(stocktakeDraftEntity.getStatus(), "COUNTING")) {
                    long id = stocktakeDraftEntity.getId();
                    inventoryFragment.getClass();
                    intentWithLong = WorkerUtils.createIntentWithLong(inventoryFragment.R(), StocktakeCountActivity.class, "draftId", id);
                    Intrinsics.checkNotNullExpressionValue(intentWithLong, "putExtra(...)");
                    inventoryFragment.W(intentWithLong);
                    break;
                } else {
                    Intent intentStocktakeResultIntent2 = UiUtils.stocktakeResultIntent(inventoryFragment.R(), stocktakeDraftEntity.getId());
                    inventoryFragment.W(intentStocktakeResultIntent2);
                    break;
                }
            case 2:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) obj2;
                StockLifeRecord stockLifeRecord = (StockLifeRecord) obj;
                ProductDetailViewModel viewModel = productDetailFragment.getViewModel();
                long recordId = stockLifeRecord.id;
                // Only the record's id is handed on, inside a DeleteByIdCoroutine bound to the
                // view model and given to H5.A_2.n with the view model's scope.
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new DeleteByIdCoroutine(recordId, viewModel, null), 3);
                break;
            case 3:
                ProductDetailFragment productDetailFragment2 = (ProductDetailFragment) obj2;
                Product product = (Product) obj;
                // Apart from the context and product, the only argument with a value is a
                // ProductQuantityCallback (code 1) bound to the same fragment and product; the
                // rest are null or 0.
                UiUtils.showShelfLifeDialog(productDetailFragment2.R(), product, null, null, null, null, 0, null, new ProductQuantityCallback(productDetailFragment2, product, 1), 2044);
                break;
            case 4:
                LoginFragment loginFragment = (LoginFragment) obj2;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) obj;
                ProfileBinding profileBinding = loginFragment.binding;
                // The binding must still exist, so this works only while the fragment's view is
                // alive; otherwise checkNotNull throws.
                Intrinsics.checkNotNull(profileBinding);
                ((CheckBox) profileBinding.emptyState).setChecked(true);
                // The checkbox is ticked first, so the callback runs with it already checked.
                callback.invoke();
                break;
            case 5:
                MineFragment mineFragment = (MineFragment) obj2;
                ExportType exportType = (ExportType) obj;
                // Uses the view lifecycle owner's scope rather than a view-model scope, so the
                // export is tied to the fragment's view lifecycle.
                H5.A_2.n(LifecycleOwnerKt.getLifecycleScope(mineFragment.getViewLifecycleOwner()), null, new ExportCsvTask(mineFragment, exportType, null), 3);
                break;
            case 6:
                kotlin.jvm.internal.Ref.BooleanRef dismissed = (kotlin.jvm.internal.Ref.BooleanRef) obj2;
                Dialog dialog = (AnimatedDialog) obj;
                // Returns true only when the dismissed flag is unset and the dialog is still
                // showing. For example, dismissed false with a visible dialog gives true, and any
                // other combination gives false.
                return !dismissed.element && dialog.isShowing() ? true : z;
            case 7:
                ScanFragment scanFragment = (ScanFragment) obj2;
                StockInItem stockInItem = (StockInItem) obj;
                ScanViewModel scanViewModel = scanFragment.getViewModel();
                long itemId = stockInItem.id;
                String barcode = stockInItem.barcode;
                // The scan view model, item id and barcode are read now and passed into the
                // CacheTimestampTask block handed to H5.A_2.n.
                H5.A_2.n(ViewModelKt.getViewModelScope(scanViewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> app.scan.CacheTimestampTaskKt.CacheTimestampTask(scanViewModel, itemId, barcode, (kotlin.coroutines.Continuation) c), 3);
                break;
            case 8:
                ShelfLifeFragment shelfLifeFragment = (ShelfLifeFragment) obj2;
                DayGroup dayGroup = (DayGroup) obj;
                ShelfLifeViewModel viewModel2 = shelfLifeFragment.getViewModel();
                // Collects the ids of the items whose expiry falls on this day group's date.
                ArrayList itemIdsFor = viewModel2.getItemIdsFor(dayGroup.expireDate);
                // An empty list hands nothing off, so a day with no items is a no-op.
                if (!itemIdsFor.isEmpty()) {
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel2), null, (kotlin.jvm.functions.Function2) (s, c) -> app.shelflife2.ForEachPageSyncKt.ForEachPageSync(viewModel2, itemIdsFor, (kotlin.coroutines.Continuation) c), 3);
                }
                break;
            case 9:
                ShelfLifeFragment shelfLifeFragment2 = (ShelfLifeFragment) obj2;
                StockLifeRecord stockLifeRecord2 = (StockLifeRecord) obj;
                ShelfLifeViewModel viewModel3 = shelfLifeFragment2.getViewModel();
                long recordId2 = stockLifeRecord2.id;
                // Only the record id goes into the DelayedSync block; the record object itself is
                // not captured.
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel3), null, (kotlin.jvm.functions.Function2) (s, c) -> app.shelflife2.DelayedSyncKt.DelayedSync(viewModel3, recordId2, (kotlin.coroutines.Continuation) c), 3);
                break;
            case 10:
                ShelfLifeFragment shelfLifeFragment3 = (ShelfLifeFragment) obj2;
                Product product2 = (Product) obj;
                ShelfLifeViewModel viewModel4 = shelfLifeFragment3.getViewModel();
                // An ActionHandler with code 5, bound to this fragment and product, is passed into
                // ReportProgressSync together with the view model.
                ActionHandler actionHandler = new ActionHandler(shelfLifeFragment3, product2, 5);
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel4), null, (kotlin.jvm.functions.Function2) (s, c) -> app.shelflife2.ReportProgressSyncKt.ReportProgressSync(actionHandler, viewModel4, (kotlin.coroutines.Continuation) c), 3);
                break;
            case 11:
                StockOutRecordsFragment stockOutRecordsFragment = (StockOutRecordsFragment) obj2;
                StockInRecord item = (StockInRecord) obj;
                // Shows a confirm dialog with an extra checkbox option to restore stock.
                // DispatchLambda code 5 receives the fragment and the record.
                AppUtils.showCheckboxConfirmDialog(stockOutRecordsFragment.R(), R.string.stock_out_delete_record_title, R.string.stock_out_delete_record_message, R.string.stock_out_delete_record_option_restore_stock, new DispatchLambda(stockOutRecordsFragment, 5, item));
                break;
            case 12:
                StockOutScanFragment stockOutScanFragment = (StockOutScanFragment) obj2;
                StockInItem stockInItem2 = (StockInItem) obj;
                StockOutScanViewModel viewModel5 = stockOutScanFragment.getViewModel();
                long itemId2 = stockInItem2.id;
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel5), null, (kotlin.jvm.functions.Function2) (s, c) -> app.stockout.coroutines.DeleteRecordJobKt.deleteRecordJob(viewModel5, itemId2, (kotlin.coroutines.Continuation) c), 3);
                break;
            case 13:
                StockOutScanFragment stockOutScanFragment2 = (StockOutScanFragment) obj2;
                OverStock overStock = (OverStock) obj;
                StockOutScanViewModel viewModel6 = stockOutScanFragment2.getViewModel();
                String str = overStock.barcode;
                // Throws if the over-stock barcode is null, before anything is submitted.
                Intrinsics.checkNotNullParameter(str, "barcode");
                // The barcode is passed to SubmitStockOut with the boolean flag set to true.
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel6), null, new SubmitStockOut(viewModel6, str, true, null), 3);
                break;
            case 14:
                TeamManageFragment teamManageFragment = (TeamManageFragment) obj2;
                TeamItem teamItem = (TeamItem) obj;
                TeamManageViewModel viewModel7 = teamManageFragment.getViewModel();
                Intrinsics.checkNotNullParameter(teamItem, "item");
                // The value comes from the team's store, so memberId holds the store's id.
                long memberId = teamItem.team.store.getId();
                // Ignore while another team delete is still running
                if (((UiState) viewModel7.getStateFlowSource().getValue()).deletingStoreId == null) {
                    // isSelf tells DeleteTeamAction whether the team being deleted is the
                    // current store.
                    boolean isSelf = teamItem.isCurrent;
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel7), null, new DeleteTeamAction(isSelf, viewModel7, memberId, teamItem, null), 3);
                }
                break;
            // Codes 15 to 20 are identical. Each one detaches a SettingsChangeListener from the
            // store's shared preferences, so that listener receives no further change callbacks.
            case 15:
                ((SettingsStore) obj2).preferences.unregisterOnSharedPreferenceChangeListener((SettingsChangeListener) obj);
                break;
            case 16:
                ((SettingsStore) obj2).preferences.unregisterOnSharedPreferenceChangeListener((SettingsChangeListener) obj);
                break;
            case 17:
                ((SettingsStore) obj2).preferences.unregisterOnSharedPreferenceChangeListener((SettingsChangeListener) obj);
                break;
            case 18:
                ((SettingsStore) obj2).preferences.unregisterOnSharedPreferenceChangeListener((SettingsChangeListener) obj);
                break;
            case 19:
                ((SettingsStore) obj2).preferences.unregisterOnSharedPreferenceChangeListener((SettingsChangeListener) obj);
                break;
            case 20:
                ((SettingsStore) obj2).preferences.unregisterOnSharedPreferenceChangeListener((SettingsChangeListener) obj);
                break;
            case 21:
                AllRecordsFragment allRecordsFragment = (AllRecordsFragment) obj2;
                StockInRecord record = (StockInRecord) obj;
                // The same confirm pattern as code 11, but for the all-records list, with a
                // deduct-stock option and DispatchLambda code 10.
                AppUtils.showCheckboxConfirmDialog(allRecordsFragment.R(), R.string.delete_record_title, R.string.delete_record_message, R.string.delete_record_option_deduct_stock, new DispatchLambda(allRecordsFragment, 10, record));
                break;
            default:
                // Any code outside 0 to 21 lands here and assumes a MembershipFragment and a
                // FragmentAction.
                MembershipFragment membershipFragment = (MembershipFragment) obj2;
                FragmentAction fragmentAction = (FragmentAction) obj;
                MembershipBinding membershipBinding = membershipFragment.binding;
                Intrinsics.checkNotNull(membershipBinding);
                ((CheckBox) membershipBinding.agreementCheckBox).setChecked(true);
                // Runs only after the agreement box has been ticked, the same order as in code 4.
                fragmentAction.invoke();
                break;
        }
        // Reached by every case except code 6, which returns its Boolean early.
        return unit;
    }
}

/*
 * Defines one two-argument callback type that serves several shelf-life screens, with the screen
 * chosen by the kind fixed at construction. invoke casts the stored fragment and item to the types
 * that kind expects and reads the two arguments either as a reason and note pair or as an allowed
 * flag and a count. Reason and note calls hand one record, one stock id or a day's ids to a view
 * model coroutine launched in that model's viewModelScope. Allowed and count calls either open the
 * shelf-life dialog or run the rewarded unlock use case with a progress state. invoke always
 * returns Unit.INSTANCE.
 */
package app.shelflife;

import androidx.lifecycle.ViewModelKt;
import app.stocktake2.RewardedShelfRepository;


import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

import kotlin.Unit;
import F0.z_2;
import kotlin.jvm.functions.Function2;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import app.inventory.ui.NotifyListCoroutine;
import app.inventory.ui.ProductDetailViewModel;
import app.inventory.ui.ProductQuantityCallback;
import launcher.CoroutineLauncher;
import shelflifequery.ShelfLifeQueryRetryCoroutine;
import shelflife.ShelfLifeQueryViewModel;
import app.shelflife2.DayGroup;
import app.hilt.util.UiUtils;
import shelflife.StockSummaryRow;
import app.media.ThunkDispatcher;
import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.inventory.StockLifeRecord;

import java.util.ArrayList;

public final class ActionHandler implements Function2 {
    /**
     * Selects the branch in invoke. It must match the runtime types of fragment and item, or the
     * first call throws ClassCastException.
     */
    public final int kind;
    public final z_2 fragment;
    public final Object item;

    public ActionHandler(z_2 fragment, Object item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AllShelfLifeFragment allShelfLifeFragment = (AllShelfLifeFragment) this.fragment;
                LifeRecordItem lifeRecordItem = (LifeRecordItem) this.item;
                String reason = (String) obj;
                String note = (String) obj2;
                // A null reason throws NullPointerException here, before any view model is
                // touched. The note is not checked, so a null note is passed on as is.
                Intrinsics.checkNotNullParameter(reason, "reason");
                ShelfLifeViewModel allShelfLifeViewModel = allShelfLifeFragment.getViewModel();
                Intrinsics.checkNotNullParameter(lifeRecordItem, "item");
                // The refresh entry point takes a list, so the single record is wrapped in a
                // one-element list.
                ArrayList arrayList = new ArrayList(java.util.Collections.singletonList(lifeRecordItem));
                // The flag is set before the launch, so a second call made while the first refresh
                // is still pending launches nothing. Nothing in this branch clears the flag again.
                if (!arrayList.isEmpty() && !allShelfLifeViewModel.detailLoaded) {
                    allShelfLifeViewModel.detailLoaded = true;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(allShelfLifeViewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> RefreshCoroutineKt.refresh(allShelfLifeViewModel, arrayList, reason, note, (kotlin.coroutines.Continuation) c), 3);
                }
                return Unit.INSTANCE;
            case 1:
                ShelfLifeCalendarFragment shelfLifeCalendarFragment = (ShelfLifeCalendarFragment) this.fragment;
                LifeRecordItem lifeRecordItem2 = (LifeRecordItem) this.item;
                String reason2 = (String) obj;
                String note2 = (String) obj2;
                Intrinsics.checkNotNullParameter(reason2, "reason");
                DashboardViewModel dashboardViewModel = shelfLifeCalendarFragment.getViewModel();
                Intrinsics.checkNotNullParameter(lifeRecordItem2, "item");
                ArrayList arrayList2 = new ArrayList(java.util.Collections.singletonList(lifeRecordItem2));
                // This is the same single-item guard as kind 0, but it uses the dashboard model's
                // busy flag and its reload coroutine.
                if (!arrayList2.isEmpty() && !dashboardViewModel.busy) {
                    dashboardViewModel.busy = true;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(dashboardViewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> ReloadCoroutineKt.reload(dashboardViewModel, arrayList2, reason2, note2, (kotlin.coroutines.Continuation) c), 3);
                }
                return Unit.INSTANCE;
            case 2:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) this.fragment;
                Product product = (Product) this.item;
                boolean allowed = (Boolean) obj;
                int count = (Integer) obj2;
                // When the action is not yet allowed, the branch goes through the rewarded unlock
                // use case instead of opening the dialog.
                if (!allowed) {
                    long productId = product.id;
                    RewardedShelfRepository rewardedShelfRepository = productDetailFragment.unlockBatchWithAd;
                    // The repository field is set later than construction. If it is still null,
                    // the Kotlin uninitialized-property exception is thrown and the use case does
                    // not run.
                    if (rewardedShelfRepository != null) {
                        ViewUtils.runUseCaseWithProgress(productDetailFragment, productId, count, rewardedShelfRepository, productDetailFragment.loadingState, new ThunkDispatcher(6, productDetailFragment));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockBatchWithAd");
                        throw null;
                    }
                } else {
                    // When allowed, the dialog opens at once. Its result goes to a
                    // ProductQuantityCallback that holds this fragment and product, with variant
                    // 1.
                    UiUtils.showShelfLifeDialog(productDetailFragment.requireContext(), product, null, null, null, null, 0, null, new ProductQuantityCallback(productDetailFragment, product, 1), 2044);
                }
                return Unit.INSTANCE;
            case 3:
                ProductDetailFragment productDetailFragment2 = (ProductDetailFragment) this.fragment;
                StockLifeRecord stockLifeRecord = (StockLifeRecord) this.item;
                String reason3 = (String) obj;
                String note3 = (String) obj2;
                Intrinsics.checkNotNullParameter(reason3, "reason");
                ProductDetailViewModel productDetailViewModel = productDetailFragment2.getViewModel();
                long j = stockLifeRecord.id;
                // This branch has no busy guard. Every call launches another notify coroutine for
                // the record's id.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(productDetailViewModel), null, new NotifyListCoroutine(productDetailViewModel, j, reason3, note3, null), 3);
                return Unit.INSTANCE;
            case 4:
                z_2 scanFragment = (ScanFragment) this.fragment;
                Product product2 = (Product) this.item;
                boolean allowed2 = (Boolean) obj;
                ((Integer) obj2).getClass();
                // Unlike kinds 2 and 5, a false flag does nothing here: there is no unlock path
                // from the scan screen.
                if (allowed2) {
                    // Opens the dialog with the batch hint string shown and a
                    // ProductQuantityCallback of variant 2.
                    UiUtils.showShelfLifeDialog(scanFragment.requireContext(), product2, null, null, null, null, R.string.shelf_life_batch_hint, null, new ProductQuantityCallback(scanFragment, product2, 2), 1468);
                }
                return Unit.INSTANCE;
            case 5:
                ShelfLifeFragment shelfLifeFragment = (ShelfLifeFragment) this.fragment;
                Product product3 = (Product) this.item;
                boolean allowed3 = (Boolean) obj;
                int count3 = (Integer) obj2;
                if (!allowed3) {
                    long productId3 = product3.id;
                    RewardedShelfRepository rewardedShelfRepository2 = shelfLifeFragment.dependency;
                    if (rewardedShelfRepository2 != null) {
                        // The completion callback for the unlock run is a StockSummaryRow built
                        // from this fragment and product.
                        ViewUtils.runUseCaseWithProgress(shelfLifeFragment, productId3, count3, rewardedShelfRepository2, shelfLifeFragment.loadingState, new StockSummaryRow(shelfLifeFragment, 10, product3));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockBatchWithAd");
                        throw null;
                    }
                } else {
                    UiUtils.showShelfLifeDialog(shelfLifeFragment.requireContext(), product3, null, null, null, null, 0, null, new ProductQuantityCallback(shelfLifeFragment, product3, 5), 2044);
                    // The tutorial flag is set only on the allowed path, after the dialog has been
                    // shown.
                    TutorialManager.setFlag("shelf_add_dialog_opened", true);
                }
                return Unit.INSTANCE;
            case 6:
                ShelfLifeFragment shelfLifeFragment2 = (ShelfLifeFragment) this.fragment;
                StockLifeRecord stockLifeRecord2 = (StockLifeRecord) this.item;
                String reason6 = (String) obj;
                String note6 = (String) obj2;
                Intrinsics.checkNotNullParameter(reason6, "reason");
                app.shelflife2.ShelfLifeViewModel shelfLifeViewModel = shelfLifeFragment2.getViewModel();
                long j2 = stockLifeRecord2.id;
                // Like kind 3, this sends one record id with the reason and note, here to the
                // other ShelfLifeViewModel's single upload coroutine. There is no busy guard.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(shelfLifeViewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> app.shelflife2.SingleUploadSyncKt.SingleUploadSync(shelfLifeViewModel, j2, reason6, note6, (kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            case 7:
                ShelfLifeFragment shelfLifeFragment3 = (ShelfLifeFragment) this.fragment;
                DayGroup dayGroup = (DayGroup) this.item;
                String reason7 = (String) obj;
                String note7 = (String) obj2;
                Intrinsics.checkNotNullParameter(reason7, "reason");
                app.shelflife2.ShelfLifeViewModel shelfLifeViewModel2 = shelfLifeFragment3.getViewModel();
                // Gathers every item id that falls on the group's expiry date. If there are none,
                // the branch ends without launching anything.
                ArrayList itemIdsFor = shelfLifeViewModel2.getItemIdsFor(dayGroup.expireDate);
                if (!itemIdsFor.isEmpty()) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(shelfLifeViewModel2), null, (kotlin.jvm.functions.Function2) (s, c) -> app.shelflife2.ListUploadSyncKt.ListUploadSync(shelfLifeViewModel2, itemIdsFor, reason7, note7, (kotlin.coroutines.Continuation) c), 3);
                }
                return Unit.INSTANCE;
            default:
                // Any kind above 7 lands here. It is the query screen's version of the
                // single-record guard, keyed on retryPending.
                ShelfLifeQueryFragment shelfLifeQueryFragment = (ShelfLifeQueryFragment) this.fragment;
                LifeRecordItem lifeRecordItem3 = (LifeRecordItem) this.item;
                String reason8 = (String) obj;
                String note8 = (String) obj2;
                Intrinsics.checkNotNullParameter(reason8, "reason");
                ShelfLifeQueryViewModel queryViewModel = shelfLifeQueryFragment.getViewModel();
                Intrinsics.checkNotNullParameter(lifeRecordItem3, "item");
                ArrayList arrayList3 = new ArrayList(java.util.Collections.singletonList(lifeRecordItem3));
                if (!arrayList3.isEmpty() && !queryViewModel.retryPending) {
                    queryViewModel.retryPending = true;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(queryViewModel), null, new ShelfLifeQueryRetryCoroutine(queryViewModel, arrayList3, reason8, note8, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Turns one Function1 call into whichever action this object was built for. Depending on kind, the
 * argument is used as creation extras, a name, an index, a date in millis, a boolean or a product.
 * Most branches act and return Unit. Some launch coroutine jobs through H5.A_2.n on a view-model
 * or lifecycle scope and do not wait for them. Branches 0, 6, 8 and 9 return a built object
 * instead: a view model, a result row, a valuation item or a k5.e. The casts run only inside
 * invoke, so values that do not fit the kind fail only when the callback fires.
 */
package app.printing;


import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.account.ExportCsvTask;
import app.account.UnlockExportTask;
import app.account2.CommerceSnapshot;
import app.allrecords.AllRecordsDeleteJob;
import app.allrecords.AllRecordsViewModel;
import app.context.TextUtils2;
import app.inventory.StockInRecord;
import app.inventory.ProductGroup;
import app.inventory.LedgerScope;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import app.inventory.StockRangeUtils;
import app.inventory.ValuationItem;
import app.inventory.ui.GroupListViewModel;
import app.inventory.ui.RemoteFetchCoroutine;
import app.media.AnimatedDialog;
import app.media.DateUtils;
import app.media.ShelfLifeAction;
import app.shelflife.DeferredActionRunner;
import app.stock.export.ExportType;
import app.stockout.coroutines.StockOutSummaryViewModel;
import app.stocktake.ResultFlags;
import app.stocktake.StocktakeResultRow;
import app.stocktake2.RewardedShelfRepository;
import app.stocktake2.StocktakeConfirmPlan;
import app.stocktake2.StocktakeConfirmRow;
import app.stocktake2.StocktakeSubmitter;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import receipt.OrderDocument;

import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.remote.dto.StocktakeItemPayload;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.mine.MineFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One callback class, shared by many call sites: kind selects the branch in invoke, and first and
 * second hold that branch's captured values, cast to the types it expects.
 */
public final class DispatchLambda implements kotlin.jvm.functions.Function1 {

    /**
     * Holds a different type in each branch. Every branch casts first and second, so a non-null
     * value of the wrong type raises ClassCastException at the first call.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * Fixes kind to 11, which no case label matches, so these objects always take the default
     * branch. The cast to y5.i happens here, so a callback of another type fails at construction
     * rather than at the first call.
     */
    public DispatchLambda(AnimatedDialog animatedDialog, kotlin.jvm.functions.Function1 dateCallback) {
        this.kind = 11;
        this.first = animatedDialog;
        this.second = (y5.i) dateCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Used as a view-model initializer. The creation extras are only null-checked, and
            // each call builds a new DocumentViewModel, whose constructor runs refresh right away.
            case 0:
                OrderDocument orderDocument = (OrderDocument) first;
                String storeName = (String) second;
                androidx.lifecycle.viewmodel.CreationExtras viewModelInitializerScope = (androidx.lifecycle.viewmodel.CreationExtras) obj;
                Intrinsics.checkNotNullParameter(viewModelInitializerScope, "$this$initializer");
                return new DocumentViewModel(orderDocument, storeName);
            case 1:
                ProductGroup groupRecord = (ProductGroup) first;
                GroupManageFragment groupManageFragment = (GroupManageFragment) second;
                String newName = (String) obj;
                Intrinsics.checkNotNullParameter(newName, "name");
                // Renaming to the current name does nothing. Otherwise the RemoteFetchCoroutine is
                // started in the view model's scope, and Unit is returned at once.
                if (!newName.equals(groupRecord.name)) {
                    GroupListViewModel viewModel = groupManageFragment.getViewModel();
                    long groupId = groupRecord.id;
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new RemoteFetchCoroutine(viewModel, groupId, newName, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) first;
                Product product = (Product) second;
                // The integer argument and the product id are passed unchanged to
                // runUseCaseWithProgress, together with the fragment's loadingState. A
                // DeferredActionRunner built with 3 and the same product is passed as the
                // follow-up.
                int intValue = ((Integer) obj).intValue();
                long productId = product.id;
                RewardedShelfRepository overStockLine = productDetailFragment.unlockBatchWithAd;
                if (overStockLine != null) {
                    ViewUtils.runUseCaseWithProgress(productDetailFragment, productId, intValue, overStockLine, productDetailFragment.loadingState, new DeferredActionRunner(productDetailFragment, 3, product));
                    return Unit.INSTANCE;
                }
                // Thrown when unlockBatchWithAd was never assigned. This helper always throws, so
                // the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("unlockBatchWithAd");
                throw null;
            case 3:
                MineFragment mineFragment = (MineFragment) first;
                // The integer argument indexes the captured export-type list, so an index outside
                // it throws IndexOutOfBoundsException. The pro entitlement in the current commerce
                // snapshot decides whether ExportCsvTask or UnlockExportTask runs. Both run on the
                // lifecycle scope of what mineFragment.r() returns.
                ExportType exportType = (ExportType) ((List) second).get(((Integer) obj).intValue());
                if (((CommerceSnapshot) mineFragment.getViewModel().commerce.getState().getValue()).entitlement.pro) {
                    H5.A_2.n(LifecycleOwnerKt.getLifecycleScope(mineFragment.r()), null, new ExportCsvTask(mineFragment, exportType, null), 3);
                } else {
                    H5.A_2.n(LifecycleOwnerKt.getLifecycleScope(mineFragment.r()), null, new UnlockExportTask(mineFragment, exportType, null), 3);
                }
                return Unit.INSTANCE;
            case 4:
                ShelfLifeQueryFragment shelfLifeQueryFragment = (ShelfLifeQueryFragment) first;
                Long current = (Long) second;
                long longValue = ((Long) obj).longValue();
                // The picker is limited to one year (365 days) after the picked date.
                ViewUtils.showDatePicker(shelfLifeQueryFragment.requireContext(), current != null ? current.longValue() >= longValue ? current.longValue() : longValue : longValue, Long.valueOf(longValue), longValue + 31536000000L, new ShelfLifeAction(shelfLifeQueryFragment, longValue, 1));
                return Unit.INSTANCE;
            case 5:
                StockOutRecordsFragment stockOutRecordsFragment = (StockOutRecordsFragment) first;
                StockInRecord entityDeleteAdapter = (StockInRecord) second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                StockOutSummaryViewModel viewModel2 = stockOutRecordsFragment.getViewModel();
                long recordId = entityDeleteAdapter.id;
                // The record id and the boolean are copied into locals before launch, so the clear
                // job uses the values from the moment of the call. Case 10 does the same with
                // AllRecordsDeleteJob.
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel2), null, (kotlin.jvm.functions.Function2) (s, c) -> app.stockout.coroutines.ClearExpiredRangeJobKt.clearExpiredRangeJob(viewModel2, recordId, booleanValue, (kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            case 6:
                LedgerScope loginEvent = (LedgerScope) first;
                ResultFlags resultFlags = (ResultFlags) second;
                Product product2 = (Product) obj;
                // The same key is both stored on the row and looked up in
                // resultFlags.selectedKeys. The row's figures are 0, the stock and its negation,
                // so stock 7 gives 0, 7 and -7. Both flags need LedgerScope.FULL, and the second
                // also needs the key to be selected. The last flag is always true.
                String key = TextUtils2.concat(product2.id, "u:");
                return new StocktakeResultRow(key, product2.name, DateUtils.displayName(product2.remarkName, product2.barcode, product2.name), 0, product2.stockQuantity, -product2.stockQuantity, loginEvent == LedgerScope.FULL, loginEvent == LedgerScope.FULL && resultFlags.selectedKeys.contains(key), true);
            case 7:
                TeamManageFragment teamManageFragment = (TeamManageFragment) first;
                ArrayList arrayList = (ArrayList) second;
                // The integer argument indexes the captured store list, and that store's id is
                // passed to switchStore. A bad index throws before the view model is touched.
                teamManageFragment.getViewModel().switchStore(((StoreResponse) arrayList.get(((Integer) obj).intValue())).getId());
                return Unit.INSTANCE;
            case 8:
                LinkedHashMap linkedHashMap = (LinkedHashMap) first;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) second;
                ProductEntity productEntity = (ProductEntity) obj;
                long id = productEntity.getId();
                int stockQuantity = productEntity.getStockQuantity();
                Integer costPriceJiao = productEntity.getCostPriceJiao();
                // A product absent from the first map gets l5.s_2.a instead of null. A product
                // absent from the second map gets a null Long, which is passed on as is.
                List list = (List) linkedHashMap.get(productEntity.getId());
                if (list == null) {
                    list = l5.s_2.a;
                }
                Long linkedValue = (Long) linkedHashMap2.get(productEntity.getId());
                int shelfLifeValue = productEntity.getShelfLifeValue();
                ShelfLifeUnit.Companion.getClass();
                ShelfLifeUnit unit = StockRangeUtils.findUnitByValue(productEntity.getShelfLifeUnit());
                int nearExpiryDays = productEntity.getNearExpiryDays();
                String remarkName = productEntity.getRemarkName();
                // Falls back from the remark name to the name, then to the barcode, each time
                // G5.e.l0 holds for the current value. The barcode is used even if G5.e.l0 also
                // holds for it.
                if (G5.e.l0(remarkName)) {
                    remarkName = productEntity.getName();
                }
                if (G5.e.l0(remarkName)) {
                    remarkName = productEntity.getBarcode();
                }
                return new ValuationItem(id, stockQuantity, costPriceJiao, list, linkedValue, shelfLifeValue, unit, nearExpiryDays, remarkName);
            case 9:
                StocktakeConfirmPlan stocktakeConfirmPlan = (StocktakeConfirmPlan) first;
                StocktakeSubmitter stocktakeSubmitter = (StocktakeSubmitter) second;
                Product product3 = (Product) obj;
                Intrinsics.checkNotNullParameter(product3, "product");
                // Membership in appliedProductIds sets the flag on both the row and the payload.
                // It also decides the payload's last value: stock 5 gives -5 when applied and null
                // otherwise.
                boolean contains = stocktakeConfirmPlan.appliedProductIds.contains(product3.id);
                StocktakeConfirmRow stocktakeConfirmRow = new StocktakeConfirmRow(product3.name, DateUtils.displayName(product3.remarkName, product3.barcode, product3.name), Long.valueOf(product3.id), 0, product3.stockQuantity, contains);
                // Throws NullPointerException if the captured submitter is null and has no other
                // effect.
                stocktakeSubmitter.getClass();
                return new k5.e(stocktakeConfirmRow, new StocktakeItemPayload(product3.name, Long.valueOf(product3.id), 0, product3.stockQuantity, contains, contains ? Integer.valueOf(0 - product3.stockQuantity) : null));
            case 10:
                AllRecordsFragment allRecordsFragment = (AllRecordsFragment) first;
                StockInRecord entityDeleteAdapter2 = (StockInRecord) second;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                AllRecordsViewModel viewModel3 = allRecordsFragment.getViewModel();
                long recordId2 = entityDeleteAdapter2.id;
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel3), null, (kotlin.jvm.functions.Function2) (s, c) -> new AllRecordsDeleteJob(viewModel3, recordId2, booleanValue2).delete((kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                AnimatedDialog animatedDialog = (AnimatedDialog) first;
                y5.i lambdaBase = (y5.i) second;
                long longValue2 = ((Long) obj).longValue();
                // The dialog is dismissed before the callback receives the picked millis, boxed
                // again as a Long.
                animatedDialog.dismiss();
                ((kotlin.jvm.functions.Function1) lambdaBase).invoke(Long.valueOf(longValue2));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kinds 0 to 10 pick a specific branch. Any other kind runs the default branch, which expects
     * an AnimatedDialog and a y5.i callback in first and second.
     */
    public DispatchLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}

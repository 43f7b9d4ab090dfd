/*
 * Turns one argument into a screen action or a value, and the case index fixed at construction
 * chooses the branch. invoke casts the argument to the type that branch expects and casts the
 * inherited field b to the fragment or view model the branch acts on, so the index must match what
 * that field holds or a ClassCastException follows. Three scanning branches share one filter: the
 * code must have 13 characters, may be further limited by the domestic-only setting, and must pass
 * an interval throttle from SettingsStore.getScanIntervalMs. Two history screens handle a non-pro
 * user picking QUARTER apart from every other selection, and several branches only write a value
 * into a MutableStateFlow. Case 0 returns a label string and case 5 returns a price draft or
 * formatted prices; every other branch returns Unit.INSTANCE.
 */
package app.feedback;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account2.CommerceSnapshot;
import app.account2.EntitlementRepository;
import app.account2.SettingsStore;
import app.allrecords.AllRecordsViewModel;
import app.coroutines.ErrorSink;
import app.inventory.DatePreset;
import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.ledger.collect.StockLedgerViewModel;
import app.pricing.PriceInputDraft;
import app.pricing.ProductScopeViewModel;
import app.scan.ScanUpdateTaskKt;
import app.scan.ScanViewModel;
import app.shelflife.ScrollToItemRunnable;
import app.stocktake.DraftQueryRunner;
import app.stocktake.DraftViewModel;
import app.stocktake.HistoryViewModel;
import app.stocktake.StocktakeResultRow;
import app.stocktake.StocktakeViewModel;
import app.stocktake2.HistoryWindowUseCase;
import app.stockout.coroutines.StockOutScanViewModel;
import app.stockout.coroutines.StockOutSummaryViewModel;
import app.media.DateUtils;
import app.shared.DbUtil;
import app.media.ThunkDispatcher;
import app.hilt.util.UiUtils;
import app.util.ViewUtils;
import binding2.ScreenBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeedbackDispatchFunction extends y5.i implements Function1 {
    /**
     * Case index read on every invoke; it is final, so an instance always runs the same branch.
     */
    public final int action;

    public FeedbackDispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.action = caseIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        int index;
        int labelRes;
        int categoryRes;
        // Serves as the list index in case 1 and as the character index in case 9.
        int position = 0;
        switch (this.action) {
            case 0:
                FeedbackItem feedbackItem = (FeedbackItem) p0;
                Intrinsics.checkNotNullParameter(feedbackItem, "p0");
                FeedbackListFragment fragment = (FeedbackListFragment) this.b;
                fragment.getClass();
                FeedbackCategory feedbackCategory = feedbackItem.category;
                // A null category and any code other than FEATURE, ACCOUNT, DATA or PAYMENT, OTHER
                // included, end with the feedback_category_other label; e.g. code DATA resolves to
                // R.string.feedback_category_data.
                String str = feedbackCategory != null ? feedbackCategory.code : null;
                if (Intrinsics.areEqual(str, "FEATURE")) {
                    labelRes = R.string.feedback_category_feature;
                } else {
                    if (Intrinsics.areEqual(str, "ACCOUNT")) {
                        categoryRes = R.string.feedback_category_account;
                    } else if (Intrinsics.areEqual(str, "DATA")) {
                        categoryRes = R.string.feedback_category_data;
                    } else if (Intrinsics.areEqual(str, "PAYMENT")) {
                        categoryRes = R.string.feedback_category_payment;
                    } else {
                        Intrinsics.areEqual(str, "OTHER");
                        categoryRes = R.string.feedback_category_other;
                    }
                    labelRes = categoryRes;
                }
                // getString needs the fragment to be attached, since it reads the fragment's
                // resources.
                String string = fragment.getString(labelRes);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 1:
                long longValue = ((Number) p0).longValue();
                AllShelfLifeFragment allShelfLifeFragment = (AllShelfLifeFragment) this.b;
                // Finds the first item whose expiry date, passed through DateUtils.startOfDay, equals the
                // argument exactly. index stays -1 when nothing matches.
                List<LifeRecordItem> currentList = allShelfLifeFragment.adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterator<LifeRecordItem> it = currentList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (DateUtils.startOfDay(it.next().record.expireDate) == longValue) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // The scroll runs only on a match, and it is posted to the list view's queue
                // instead of running at once. The view held in binding.dividerTop is cast to
                // RecyclerView, and checkNotNull throws if the binding has already been cleared.
                if (index >= 0) {
                    ScreenBinding binding = allShelfLifeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Object obj = binding.dividerTop;
                    ((RecyclerView) obj).post(new ScrollToItemRunnable((RecyclerView) obj, index, allShelfLifeFragment, 0));
                }
                return Unit.INSTANCE;
            case 2:
                // The chosen ledger date preset goes straight to the view model, which owns the
                // reaction.
                DatePreset ledgerPreset = (DatePreset) p0;
                Intrinsics.checkNotNullParameter(ledgerPreset, "p0");
                ((StockLedgerViewModel) this.b).selectPreset(ledgerPreset);
                return Unit.INSTANCE;
            case 3:
                int intValue = ((Number) p0).intValue();
                StockLedgerFragment fragment2 = (StockLedgerFragment) this.b;
                fragment2.getClass();
                // The integer is a position in DatePreset.entries; an out-of-range value gives
                // null, which never equals QUARTER and so reaches the dialog branch.
                DatePreset preset = (DatePreset) CollectionsKt.getOrNull(DatePreset.entries, intValue);
                EntitlementRepository commercerepository = fragment2.commerceRepository;
                // commerceRepository is late-initialised: reading it before it is assigned throws
                // UninitializedPropertyAccessException instead of going on with null.
                if (commercerepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commerceRepository");
                    throw null;
                }
                boolean isVip = commercerepository.getState().getValue().entitlement.pro;
                // Only a non-pro user picking QUARTER reaches runBatchWithProgress, which gets
                // historyLimitDays, the unlock use case, the fragment's pending state and a
                // ThunkDispatcher built with index 8 and the fragment.
                if (preset == DatePreset.QUARTER && !isVip) {
                    int days = fragment2.historyLimitDays();
                    HistoryWindowUseCase historyWindowUseCase = fragment2.unlockHistoryWindowWithAd;
                    if (historyWindowUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockHistoryWindowWithAd");
                        throw null;
                    }
                    ViewUtils.runBatchWithProgress(fragment2, days, historyWindowUseCase, fragment2.pending, new ThunkDispatcher(8, fragment2));
                } else {
                    // Every other outcome shows the member-only dialog, and its limit text is
                    // built from the same historyLimitDays value.
                    UiUtils.showQuotaLimitDialog(fragment2.requireContext(), R.string.vip_member_only_title, R.string.vip_history_locked_message, DbUtil.buildHistoryLimitText(fragment2.historyLimitDays()));
                }
                return Unit.INSTANCE;
            case 4:
                // The Throwable is handed on to the ErrorSink as it came in, with no null check.
                Throwable error = (Throwable) p0;
                ((ErrorSink) this.b).report(error);
                return Unit.INSTANCE;
            case 5:
                Product product = (Product) p0;
                Intrinsics.checkNotNullParameter(product, "p0");
                ProductScopeViewModel userScopeState = (ProductScopeViewModel) this.b;
                userScopeState.getClass();
                // A draft stored under this product id in the priceState map takes priority. Only
                // when there is none are retailPriceJiao and costPriceJiao passed to
                // UiUtils.formatTenthsRange.
                PriceInputDraft priceInputDraft = (PriceInputDraft) ((Map) userScopeState.priceState.getValue()).get(product.id);
                return priceInputDraft == null ? UiUtils.formatTenthsRange(product.retailPriceJiao, product.costPriceJiao) : priceInputDraft;
            case 6:
                String scanned = (String) p0;
                Intrinsics.checkNotNullParameter(scanned, "p0");
                ScanViewModel scanViewModel = (ScanViewModel) this.b;
                SettingsStore settingsStore = scanViewModel.settingsRepository;
                Log.d("ScanViewModel", "识别到条码: " + scanned);
                // In scan-only mode the first code is emitted and scanHandled latches true, so
                // every later code is dropped before any length, prefix or interval check.
                if (scanViewModel.scanOnly) {
                    if (!scanViewModel.scanHandled) {
                        scanViewModel.scanHandled = true;
                        scanViewModel.scanEvents.tryEmit(scanned);
                    }
                } else if (((Boolean) scanViewModel.isCapReached.getValue()).booleanValue()) {
                    // While isCapReached holds true, each code is logged and dropped.
                    Log.d("ScanViewModel", "相机许可证暂停中，忽略条码 ".concat(scanned));
                } else {
                    // Only codes of exactly 13 characters go on; e.g. an 8-character code is
                    // logged and ignored.
                    if (scanned.length() != 13) {
                        Log.d("ScanViewModel", "条码长度非 13 位，忽略: ".concat(scanned));
                    } else {
                        storeCode:
                        {
                            // With domestic-only on, a code not starting with 69 passes only as a
                            // store code: all 13 characters must be digits ('0' to '9', since ':'
                            // follows '9') and the first two must read 20 to 29. E.g.
                            // 2512345678901 passes, while 4901234567894 is logged and dropped.
                            if (settingsStore.isDomesticOnly() && !StringsKt.startsWith(scanned, "69", false)) {
                                if (scanned.length() == 13) {
                                    for (int pos = 0; pos < scanned.length(); pos++) {
                                        char ch = scanned.charAt(pos);
                                        if ('0' > ch || ch >= ':') {
                                            Log.d("ScanViewModel", "非 69 开头且非店内码（国产商品开关已开启），忽略: ".concat(scanned));
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    String substring = scanned.substring(0, 2);
                                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                    Integer intOrNull = StringsKt.toIntOrNull(substring);
                                    // 以 20–29 开头的 13 位纯数字视为店内码，照常处理
                                    if (intOrNull != null) {
                                        int prefix = intOrNull;
                                        if (20 <= prefix && prefix < 30) {
                                            // Leaving the labelled block here skips the rejection
                                            // log below, so the store code goes on to the interval
                                            // check.
                                            break storeCode;
                                        }
                                    }
                                }
                                Log.d("ScanViewModel", "非 69 开头且非店内码（国产商品开关已开启），忽略: ".concat(scanned));
                                return Unit.INSTANCE;
                            }
                        }
                        // A code that arrives less than getScanIntervalMs after the last accepted
                        // one is dropped, and lastScanTime stays unchanged, so the window counts
                        // from the last accepted scan. E.g. with interval 1500, last scan at 10000
                        // and now 11000, the gap is 1000 < 1500 and the code is ignored.
                        long currentTimeMillis = System.currentTimeMillis();
                        long scanIntervalMs = settingsStore.getScanIntervalMs();
                        if (currentTimeMillis - scanViewModel.lastScanTime < scanIntervalMs) {
                            Log.d("ScanViewModel", "全局扫码间隔 " + scanIntervalMs + "ms 内，忽略条码 " + scanned);
                        } else {
                            // The timestamp is set before the permission check, so a code starts a
                            // new interval whichever way it is routed.
                            scanViewModel.lastScanTime = currentTimeMillis;
                            // With hasPermission true, the code is given to H5.A_2.n with the
                            // view-model scope and a lambda calling ScanUpdateTaskKt.routeScan;
                            // without permission it is only stored in selectedRecord.
                            if (((Boolean) scanViewModel.hasPermission.getValue()).booleanValue()) {
                                H5.A_2.n(ViewModelKt.getViewModelScope(scanViewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> app.scan.ScanUpdateTaskKt.routeScan(scanViewModel, scanned, (kotlin.coroutines.Continuation) c), 3);
                            } else {
                                kotlinx.coroutines.flow.MutableStateFlow selectedRecord = scanViewModel.selectedRecord;
                                selectedRecord.getClass();
                                selectedRecord.setValue(scanned);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 7:
                // Cases 7 and 8 are identical: each stores the day value, boxed, in
                // StockOutSummaryViewModel.selectedDay.
                long longValue2 = ((Number) p0).longValue();
                kotlinx.coroutines.flow.MutableStateFlow selectedDay = ((StockOutSummaryViewModel) this.b).selectedDay;
                Long boxedDay = Long.valueOf(longValue2);
                selectedDay.getClass();
                selectedDay.setValue(boxedDay);
                return Unit.INSTANCE;
            case 8:
                long longValue3 = ((Number) p0).longValue();
                kotlinx.coroutines.flow.MutableStateFlow selectedDay2 = ((StockOutSummaryViewModel) this.b).selectedDay;
                Long boxedDay2 = Long.valueOf(longValue3);
                selectedDay2.getClass();
                selectedDay2.setValue(boxedDay2);
                return Unit.INSTANCE;
            case 9:
                String stockOutBarcode = (String) p0;
                Intrinsics.checkNotNullParameter(stockOutBarcode, "p0");
                StockOutScanViewModel stockOutScanViewModel = (StockOutScanViewModel) this.b;
                SettingsStore settingsStore2 = stockOutScanViewModel.settingsRepository;
                // Stock-out scanning applies the same 13-character rule and domestic-only
                // store-code rule as case 6, but drops rejected codes without logging.
                if (stockOutBarcode.length() == 13) {
                    if (settingsStore2.isDomesticOnly() && !StringsKt.startsWith(stockOutBarcode, "69", false)) {
                        if (stockOutBarcode.length() != 13) {
                            return Unit.INSTANCE;
                        }
                        position = 0;
                        while (position < stockOutBarcode.length()) {
                            char charAt = stockOutBarcode.charAt(position);
                            if ('0' > charAt || charAt >= ':') {
                                return Unit.INSTANCE;
                            }
                            position++;
                        }
                        String substring2 = stockOutBarcode.substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        Integer intOrNull2 = StringsKt.toIntOrNull(substring2);
                        if (intOrNull2 == null) {
                            return Unit.INSTANCE;
                        }
                        int prefix2 = intOrNull2;
                        if (20 > prefix2 || prefix2 >= 30) {
                            return Unit.INSTANCE;
                        }
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Uses the same interval rule as case 6, written as elapsed >= interval;
                    // lastUpdated advances only for accepted codes.
                    if (currentTimeMillis2 - stockOutScanViewModel.lastUpdated >= settingsStore2.getScanIntervalMs()) {
                        stockOutScanViewModel.lastUpdated = currentTimeMillis2;
                        // When manualOnlyState is true, the code is submitted at once through
                        // submitBarcode; otherwise it is only written to barcodeState.
                        if (((Boolean) stockOutScanViewModel.manualOnlyState.getValue()).booleanValue()) {
                            stockOutScanViewModel.submitBarcode(stockOutBarcode);
                        } else {
                            kotlinx.coroutines.flow.MutableStateFlow barcodeState = stockOutScanViewModel.barcodeState;
                            barcodeState.getClass();
                            barcodeState.setValue(stockOutBarcode);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 10:
                String barcode = (String) p0;
                Intrinsics.checkNotNullParameter(barcode, "p0");
                DraftViewModel draftViewModel = (DraftViewModel) this.b;
                SettingsStore settings = draftViewModel.settingsRepository;
                // Draft scanning runs only while a draft exists (draftId above 0), no save is in
                // progress and the code has 13 characters; e.g. with draftId 0 every code is
                // dropped. The prefix and interval rules that follow match case 9.
                if (draftViewModel.draftId > 0 && !((Boolean) draftViewModel.saving.getValue()).booleanValue() && barcode.length() == 13) {
                    if (settings.isDomesticOnly() && !StringsKt.startsWith(barcode, "69", false)) {
                        if (barcode.length() != 13) {
                            return Unit.INSTANCE;
                        }
                        for (int pos3 = 0; pos3 < barcode.length(); pos3++) {
                            char ch3 = barcode.charAt(pos3);
                            if ('0' > ch3 || ch3 >= ':') {
                                return Unit.INSTANCE;
                            }
                        }
                        String prefixText = barcode.substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(prefixText, "substring(...)");
                        Integer intOrNull3 = StringsKt.toIntOrNull(prefixText);
                        if (intOrNull3 == null) {
                            return Unit.INSTANCE;
                        }
                        int prefix3 = intOrNull3;
                        if (20 > prefix3 || prefix3 >= 30) {
                            return Unit.INSTANCE;
                        }
                    }
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - draftViewModel.lastSavedAt >= settings.getScanIntervalMs()) {
                        draftViewModel.lastSavedAt = currentTimeMillis3;
                        // Each accepted code is first emitted on refreshEvents and then given to
                        // H5.A_2.n, with the view-model scope, inside a DraftQueryRunner.
                        draftViewModel.refreshEvents.tryEmit(barcode);
                        H5.A_2.n(ViewModelKt.getViewModelScope(draftViewModel), null, new DraftQueryRunner(draftViewModel, barcode, null), 3);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // The chosen stocktake history preset goes straight to HistoryViewModel.
                DatePreset historyPreset = (DatePreset) p0;
                Intrinsics.checkNotNullParameter(historyPreset, "p0");
                ((HistoryViewModel) this.b).selectPreset(historyPreset);
                return Unit.INSTANCE;
            case 12:
                int intValue2 = ((Number) p0).intValue();
                StocktakeHistoryFragment fragment3 = (StocktakeHistoryFragment) this.b;
                fragment3.getClass();
                // Same index mapping and QUARTER gate as case 3, here for the stocktake history
                // screen. getHistoryPageSize supplies the day count, hostRouter the unlock use
                // case and offlineState the pending state.
                DatePreset preset2 = (DatePreset) CollectionsKt.getOrNull(DatePreset.entries, intValue2);
                EntitlementRepository commercerepository2 = fragment3.commerceRepository;
                if (commercerepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commerceRepository");
                    throw null;
                }
                boolean isVip2 = commercerepository2.getState().getValue().entitlement.pro;
                if (preset2 == DatePreset.QUARTER && !isVip2) {
                    int days2 = fragment3.getHistoryPageSize();
                    HistoryWindowUseCase historyWindowUseCase2 = fragment3.hostRouter;
                    if (historyWindowUseCase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockHistoryWindowWithAd");
                        throw null;
                    }
                    ViewUtils.runBatchWithProgress(fragment3, days2, historyWindowUseCase2, fragment3.offlineState, new ThunkDispatcher(13, fragment3));
                } else {
                    UiUtils.showQuotaLimitDialog(fragment3.requireContext(), R.string.vip_member_only_title, R.string.vip_history_locked_message, DbUtil.buildHistoryLimitText(fragment3.getHistoryPageSize()));
                }
                return Unit.INSTANCE;
            case 13:
                StocktakeResultRow row = (StocktakeResultRow) p0;
                Intrinsics.checkNotNullParameter(row, "p0");
                StocktakeViewModel stocktakeViewModel = (StocktakeViewModel) this.b;
                stocktakeViewModel.getClass();
                String key = row.key;
                // Rows that are not selectable are ignored. Unscanned rows toggle their key in
                // countedItemsFlow, and all other rows toggle it in countedItems.
                if (row.selectable) {
                    // 原子地切换 key 在集合中的选中状态
                    if (row.unscanned) {
                        // compareAndSet fails if another writer replaced the set after getValue,
                        // and the loop then recomputes from the newer set. E.g. {A} with key A
                        // becomes {}, and {A} with key B becomes {A, B}. SetsKt.plus and minus
                        // build new sets rather than changing the old one.
                        kotlinx.coroutines.flow.MutableStateFlow countedItemsFlow = stocktakeViewModel.countedItemsFlow;
                        Object value;
                        Set set;
                        do {
                            value = countedItemsFlow.getValue();
                            set = (Set) value;
                        } while (!countedItemsFlow.compareAndSet(value, set.contains(key) ? SetsKt.minus(set, key) : SetsKt.plus(set, key)));
                    } else {
                        kotlinx.coroutines.flow.MutableStateFlow countedItems = stocktakeViewModel.countedItems;
                        Object value2;
                        Set set2;
                        do {
                            value2 = countedItems.getValue();
                            set2 = (Set) value2;
                        } while (!countedItems.compareAndSet(value2, set2.contains(key) ? SetsKt.minus(set2, key) : SetsKt.plus(set2, key)));
                    }
                }
                return Unit.INSTANCE;
            case 14:
                // Case 14 and the default branch both store the day in
                // AllRecordsViewModel.selectedDay; any index above 14 lands in the default.
                long longValue4 = ((Number) p0).longValue();
                kotlinx.coroutines.flow.MutableStateFlow selectedDay3 = ((AllRecordsViewModel) this.b).selectedDay;
                Long boxedDay3 = Long.valueOf(longValue4);
                selectedDay3.getClass();
                selectedDay3.setValue(boxedDay3);
                return Unit.INSTANCE;
            default:
                long longValue5 = ((Number) p0).longValue();
                kotlinx.coroutines.flow.MutableStateFlow selectedDay4 = ((AllRecordsViewModel) this.b).selectedDay;
                Long boxedDay4 = Long.valueOf(longValue5);
                selectedDay4.getClass();
                selectedDay4.setValue(boxedDay4);
                return Unit.INSTANCE;
        }
    }
}

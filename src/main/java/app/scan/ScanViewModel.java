/*
 * Backs the scan screen with state flows and coroutine tasks. The constructor reads recordId,
 * scanOnly and manualOnly from the saved state, picks the scan mode and builds every flow. It
 * blocks scanning at once when the entitlement status is not Allow. beginSubmit starts the inbound
 * scan task only while isSubmitting is false, and submitProduct derives a batch count from the
 * current product list before launching the commit task. Several public fields are the same object
 * as another field, so a write through one is seen through the other.
 */
package app.scan;

import android.os.CancellationSignal;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;
import java.util.LinkedHashSet;

import app.account2.EntitlementRepository;
import app.account2.SettingsStore;
import app.context.AppHelpers;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.StockLifeQueryTask;
import app.flow.combine.CombinedFlow;
import app.flow.combine.CombineTransform;
import app.flow.combine.FlowSource;
import app.flow.combine.FlowUtils;
import app.flow.combine.KeyedFlow;
import app.flow.combine.ObservableFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.flow.combine.SharedEventFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.ShelfLifeUnit;
import kotlin.jvm.internal.Intrinsics;
import app.policy.PaywallAction;
import app.policy.Allow;
import app.policy.ShowMember;
import app.shared.FullScreenAdCallback;
import app.shared.RewardAdCallback;
import app.stocktake2.ArchiveLookup;
import app.stocktake2.ProductLookup;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import app.util.ViewUtils;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.channels.Channel;
import continuations.ContinuationFrame;
import flow.EmptyCertificates;
import kotlin.jvm.functions.Function1;
import app.bundle.SourceBundle;
import jobs.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

/**
 * 扫码页面的 ViewModel，负责条码识别后的数据查询、入库提交与权益判定。
 * 管理扫码缓存、产品查找、入库任务提交及广告/限额流程。
 */
public final class ScanViewModel extends ViewModel {

    public long lastScanTime;
    public boolean scanHandled;

    public final ArchiveLookup       productRepository;
    public final StockQueries          stockRepository;
    public final StockQueries         recordRepository;
    /** 产品查找任务管理器，提供查询结果流。 */
    public final ProductLookup      lookupTaskManager;
    public final SettingsStore settingsRepository;
    public final StockOperations    barcodeRepository;
    public final SourceBundle                scanHistory;
    /** 权益仓库，用于读取入库扫码状态。 */
    public final EntitlementRepository commerceRepository;
    public final FullScreenAdCallback         clock;
    public final StockQueries  shelfLifeRepository;
    /** 数据库仓库，用于按记录 ID 与条码查询扫码记录。 */
    public final StockQueries                   database;
    public final RewardAdCallback         preferenceStore;

    // region — 状态字段

    /** 当前库存记录 ID，取自 SavedStateHandle 的 recordId，缺失或不大于 0 时为 null。 */
    public final MutableStateFlow<Long> recordIdState;
    /** recordIdState 的只读视图。 */
    public final ObservableFlow recordIdFlow;

    /** 是否以纯扫码模式启动。 */
    public final boolean scanOnly;

    /** 是否仅允许手工录入。 */
    public final boolean manualOnly;

    /** 当前扫码模式：有 recordId 时为 RESCAN，纯扫码时为 LOOKUP，否则为 STOCK_IN。 */
    public final ScanMode scanMode;

    /** 扫码事件广播流。 */
    public final MutableSharedFlow<Object> scanEvents;
    public final MutableSharedFlow<Object> scanEventsFlow;

    /** 随 recordId 变化的产品列表状态流。 */
    public final ObservableFlow productsFlow;

    /** 由 observeProductGroups() 生成的状态流。 */
    public final ObservableFlow shelfLifeFlow;

    /** 相机权限是否已授予，初始为 true。 */
    public final MutableStateFlow<Boolean> hasPermission;
    public final ObservableFlow hasPermissionFlow;

    /** 当前选中的库存记录，初始为 null。 */
    public final MutableStateFlow<Object> selectedRecord;
    public final ObservableFlow selectedRecordFlow;

    /** 数量修改事件广播流。 */
    public final MutableSharedFlow<Object> quantityEvents;
    public final MutableSharedFlow<Object> quantityEventsFlow;

    /** 扫码提交结果事件广播流。 */
    public final MutableStateFlow<Object> resultEvents;
    public final MutableStateFlow<Object> resultEventsFlow;

    /** 扫码流程错误事件广播流。 */
    public final MutableSharedFlow<Object> errorEvents;
    public final MutableSharedFlow<Object> errorEventsFlow;

    /** 是否正在保存。 */
    public final MutableStateFlow<Boolean> isSaving;
    public final ObservableFlow isSavingFlow;

    /** 已处理条码的去重集合。 */
    public final LinkedHashSet pendingBarcodes;

    /** 产品页请求通道。 */
    public final Channel<Object> lookupRequests;

    /** 产品页请求分发流。 */
    public final SharedEventFlow lookupRequestFlow;

    /** 页面跳转请求通道。 */
    public final Channel<Object> navigationRequests;
    public final SharedEventFlow navigationFlow;

    /** 产品查找任务管理器的结果流。 */
    public final ObservableFlow lookupTaskFlow;

    /** 是否已达到日限。 */
    public final MutableStateFlow<Boolean> isCapReached;
    public final ObservableFlow isCapReachedFlow;

    /** 扫码或入库被拦截的原因。 */
    public final MutableStateFlow<PauseReason> blockedReason;
    public final ObservableFlow blockedReasonFlow;

    /** 是否正在执行入库扫码，用于防止重复提交。 */
    public final MutableStateFlow<Boolean> isSubmitting;
    public final ObservableFlow isSubmittingFlow;
    /** isSubmitting as the quota dialog's watch-ad button reads it: true while the rewarded boost runs. */
    public final MutableStateFlow<Boolean> rewardedAdState;
    public final ObservableFlow quickModeEnabled;
    public final ObservableFlow shelfMonitorEnabled;
    public final ObservableFlow cameraPaused;

    // endregion

    // region — 初始化

    /**
     * 创建扫码页面 ViewModel。
     *
     * @param savedStateHandle       持有 recordId、scanOnly、manualOnly 参数的状态句柄。
     * @param productItemRepository  按 recordId 提供产品列表的仓库。
     * @param productGroupRepository 提供 observeProductGroups() 流的仓库。
     * @param commerceRepository     权益仓库，启动时据其状态设置拦截原因。
     */
    public ScanViewModel(
            SavedStateHandle        savedStateHandle,
            StockQueries  productItemRepository,
            StockQueries  productGroupRepository,
            ArchiveLookup     productRepository,
            StockQueries         stockRepository,
            StockQueries         recordRepository,
            ProductLookup  lookupTaskManager,
            SettingsStore        settingsRepository,
            StockOperations         barcodeRepository,
            SourceBundle              scanHistory,
            EntitlementRepository        commerceRepository,
            FullScreenAdCallback        clock,
            StockQueries  shelfLifeRepository,
            StockQueries database,
            RewardAdCallback   preferenceStore
    ) {
        // Repositories and callbacks are stored as given; the constructor checks none of them for
        // null.
        this.productRepository = productRepository;
        this.stockRepository = stockRepository;
        this.recordRepository      = recordRepository;
        this.lookupTaskManager   = lookupTaskManager;
        this.settingsRepository  = settingsRepository;
        this.barcodeRepository = barcodeRepository;
        this.scanHistory            = scanHistory;
        this.commerceRepository      = commerceRepository;
        this.clock               = clock;
        this.shelfLifeRepository    = shelfLifeRepository;
        this.database                   = database;
        this.preferenceStore      = preferenceStore;
        // A recordId that is missing or not above 0 becomes null: a stored 0 gives null, and a
        // stored 42 gives 42.
        this.recordIdState               = FlowUtils.createStateFlow(savedStateHandle.get("recordId") != null && ((Number)savedStateHandle.get("recordId")).longValue() > 0 ? (Long)savedStateHandle.get("recordId") : null);
        this.recordIdFlow         = new ObservableFlow(this.recordIdState);
        // Only a stored Boolean true counts; a missing key or any other value gives false, and
        // manualOnly is read the same way.
        boolean z = Intrinsics.areEqual(savedStateHandle.get("scanOnly"), true);
        this.scanOnly     = z;
        this.manualOnly             = Intrinsics.areEqual(savedStateHandle.get("manualOnly"), true);

        ScanMode mode;

        // recordId takes precedence: with recordId 7 and scanOnly true the mode is RESCAN; with no
        // recordId, scanOnly true gives LOOKUP and false gives STOCK_IN.
        if (recordIdState.getValue() != null) {

            mode = ScanMode.RESCAN;

        } else if (z) {

            mode = ScanMode.LOOKUP;

        } else {

            mode = ScanMode.STOCK_IN;

        }

        this.scanMode              = mode;
        this.scanEvents            = FlowUtils.createSharedFlow(1, 5);
        // The flow fields paired with scanEvents, quantityEvents, resultEvents and errorEvents are
        // the same objects, not read-only wrappers, so emitting through either name reaches the
        // same collectors.
        this.scanEventsFlow        = scanEvents;
        // recordIdState is combined with a source over productItemRepository and then transformed,
        // and stateIn keeps the result in viewModelScope, so productsFlow follows recordId until
        // the ViewModel is cleared.
        CombinedFlow keyedFlowProductsFlow =
                FlowUtils.combineFlows(
                        new KeyedFlow(this.recordIdState, 0),
                        new FlowSource(3, productItemRepository, null)
                );

        FlowTransformer flatMapFlow =
                new FlowTransformer(keyedFlowProductsFlow, 0);

        this.productsFlow = FlowUtils.stateIn(flatMapFlow, ViewModelKt.getViewModelScope(this), new CombineTransform(), EmptyCertificates.INSTANCE);
        // shelfLifeFlow is converted the same way, but from observeProductGroups() rather than
        // from recordId.
        this.shelfLifeFlow         = FlowUtils.stateIn(productGroupRepository.observeProductGroups(), ViewModelKt.getViewModelScope(this), new CombineTransform(), EmptyCertificates.INSTANCE);
        // Permission starts as granted and the selected record as null until something writes
        // them.
        this.hasPermission                = FlowUtils.createStateFlow(true);
        this.hasPermissionFlow    = new ObservableFlow(this.hasPermission);
        this.selectedRecord               = FlowUtils.createStateFlow(null);
        this.selectedRecordFlow   = new ObservableFlow(this.selectedRecord);
        this.quantityEvents        = FlowUtils.createSharedFlow(1, 5);
        this.quantityEventsFlow    = quantityEvents;
        this.resultEvents                          = FlowUtils.createStateFlow(false);
        this.resultEventsFlow                      = resultEvents;
        this.errorEvents                  = FlowUtils.createSharedFlow(1, 5);
        this.errorEventsFlow              = errorEvents;
        this.isSaving                     = FlowUtils.createStateFlow(false);
        this.isSavingFlow                 = new ObservableFlow(this.isSaving);
        // pendingBarcodes starts empty; a LinkedHashSet keeps barcodes in insertion order and
        // drops duplicates.
        this.pendingBarcodes           = new LinkedHashSet();
        // Requests sent to lookupRequests and navigationRequests are exposed through
        // SharedEventFlow wrappers over the same channels.
        this.lookupRequests                 = ViewUtils.createChannel(-2, 6, null);
        this.lookupRequestFlow             = new SharedEventFlow(this.lookupRequests);
        this.navigationRequests      = ViewUtils.createChannel(-2, 6, null);
        this.navigationFlow          = new SharedEventFlow(this.navigationRequests);
        // lookupTaskFlow wraps the task manager's results flow directly, without stateIn.
        this.lookupTaskFlow        = new ObservableFlow(lookupTaskManager.getResults());
        // isCapReached and blockedReason start as false and null, and stay that way unless the
        // entitlement check below blocks scanning.
        this.isCapReached                 = FlowUtils.createStateFlow(false);
        this.isCapReachedFlow             = new ObservableFlow(this.isCapReached);
        this.blockedReason                   = FlowUtils.createStateFlow(null);
        this.blockedReasonFlow               = new ObservableFlow(this.blockedReason);
        // Entitlement is checked once, here, and this check must follow the creation of
        // isCapReached and blockedReason, which showBlockedReason writes. ShowMember maps to
        // DAILY_CAP, and any other non-Allow action, such as ShowAd, maps to AD_WINDOW.
        PaywallAction status = commerceRepository.scanStatus();
        if (!(status instanceof Allow)) {
            showBlockedReason(
                    status instanceof ShowMember ? PauseReason.DAILY_CAP : PauseReason.AD_WINDOW
            );
        }
        this.isSubmitting          = FlowUtils.createStateFlow(false);
        this.isSubmittingFlow      = new ObservableFlow(this.isSubmitting);
        // rewardedAdState is the isSubmitting flow itself, so it is true exactly while
        // isSubmitting is.
        this.rewardedAdState = this.isSubmitting;
        // The quick-mode switch (the toolbar toggle writes resultEvents), the shelf-monitor switch (isSaving) and the paused camera.
        this.quickModeEnabled = new ObservableFlow(this.resultEvents);
        this.shelfMonitorEnabled = new ObservableFlow(this.isSaving);
        this.cameraPaused = new ObservableFlow(this.isCapReached);
    }

    // endregion

    // region — 扫码提交

    /**
     * 按当前 recordId 和条码查找 source 为 scan 的 StockLifeRecord ID。
     *
     * @param viewModel    提供当前 recordId 与数据库的 ViewModel。
     * @param barcode      条码。
     * @param continuation 挂起续体。
     * @return 查询结果；当前 recordId 或条码为 null 时返回 null。
     */
    public static final Object findScanRecordId(ScanViewModel viewModel, String barcode, ContinuationFrame continuation) {
        // recordId is read at call time, so a change to recordIdState affects the next lookup.
        Long v = (Long) viewModel.recordIdState.getValue();
        if (v == null) return null;
        long recordId = v.longValue();
        if (barcode == null) return null;
        StockLifeDaoImpl dao = viewModel.database.database.stockLifeRecordDao;
        // With several scan rows for one record and barcode, ORDER BY id LIMIT 1 returns the
        // lowest id; the 2 is the number of bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM stock_life_record WHERE recordId = ? AND barcode = ? AND source = 'scan' ORDER BY id LIMIT 1", 2);
        query.bindLong(1, recordId);
        query.bindString(2, barcode);
        CancellationSignal signal = new CancellationSignal();
        // The query runs through AppHelpers.execute with a new CancellationSignal, and the result
        // is delivered through the given continuation.
        return AppHelpers.execute(dao.database, signal, new StockLifeQueryTask(dao, query, 10), continuation);
    }

    /**
     * 标记为提交中并启动入库扫码任务；已在提交中时直接返回。
     */
    public final void beginSubmit() {
        MutableStateFlow<Boolean> state = isSubmitting;
        // If a submission is already marked, the call does nothing, so repeated taps start only
        // one task.
        if (((Boolean)state.getValue()).booleanValue()) return;
        Boolean val = true;
        // The flag is set before the launch, so a second call made before the task runs still sees
        // true; this method never resets it.
        state.setValue(val);

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The task runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        CoroutineLauncher.launch(scope, null, (kotlin.jvm.functions.Function2) (s, c) -> InboundScanTaskKt.requestInboundScan(this, (kotlin.coroutines.Continuation) c), 3);
    }

    /**
     * 在当前产品列表中按条码查找已扫行的数量（未找到或小于 1 时取 1）作为批次数量，然后启动提交任务。
     *
     * @param product       产品。
     * @param recordId      记录 ID，可为 null。
     * @param timestamp     时间戳（毫秒）。
     * @param quantity      数量。
     * @param shelfLifeUnit 货架期单位。
     * @param remark        备注。
     * @param onResult      完成回调。
     */
    public final void submitProduct(
            Product product,
            Long recordId,
            long timestamp,
            int quantity,
            ShelfLifeUnit shelfLifeUnit,
            String remark,
            Function1 onResult
    ) {
        CoroutineScope scope;
        Iterator iterator;
        Object match;
        Product scannedProduct = product;
        // product and shelfLifeUnit must be non-null; a null fails here, before any search or
        // launch.
        Intrinsics.checkNotNullParameter(scannedProduct, "product");
        Long targetRecordId = recordId;
        ShelfLifeUnit unit = shelfLifeUnit;
        Intrinsics.checkNotNullParameter(unit, "shelfLifeUnit");
        String barcode = scannedProduct.barcode;
        // The search uses the product list that is current at call time; a later emission does not
        // change this count.
        iterator = ((Iterable) this.productsFlow.source.getValue()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            ProductItem prod = (ProductItem) match;
            // The first item whose product barcode equals the scanned one wins; areEqual treats
            // two null barcodes as equal.
            if (Intrinsics.areEqual(prod.product.barcode, barcode)) break;
        }
        // Example: a matched line with quantity 3 gives count 3, while a matched line with
        // quantity 0, or no match, gives count 1.
        ProductItem item = (ProductItem) match;
        // The batch's count is the scanned line's quantity; a missing line or one below 1 gives 1.
        int count = ((item != null) && (item.item.quantity >= 1)) ? item.item.quantity : 1;
        scope = ViewModelKt.getViewModelScope(this);
        // Both the caller's quantity and the derived count reach commitScan as separate arguments;
        // the task also runs in viewModelScope.
        CoroutineLauncher.launch(scope, null, (kotlin.jvm.functions.Function2) (s, c) -> SubmitScanTaskKt.commitScan(this, scannedProduct, barcode, targetRecordId, timestamp, quantity, unit, count, remark, onResult, (kotlin.coroutines.Continuation) c), 3);
    }

    // endregion

    // region — 辅助方法

    /**
     * 标记已达日限，并设置拦截原因。
     *
     * @param reason 拦截原因。
     */
    public final void showBlockedReason(PauseReason reason) {
        // Sets isCapReached, which cameraPaused wraps, and then blockedReason; no method of this
        // class sets them back.
        Boolean val = true;
        {
            MutableStateFlow<Boolean> sf = isCapReached;
            sf.setValue(val);
        }
        MutableStateFlow<PauseReason> sf = blockedReason;
        sf.setValue(reason);
    }

    // endregion

    /** submitProduct under the name the shelf-life form's save calls on the scan screen (ProductQuantityCallback kind 2). */
    public final void saveBatch(Product product, Long recordId, long timestamp, int quantity, ShelfLifeUnit shelfLifeUnit, String remark, Function1 onResult) {
        // Passes every argument to submitProduct unchanged.
        submitProduct(product, recordId, timestamp, quantity, shelfLifeUnit, remark, onResult);
    }
}

package app.stockout.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.account2.SettingsStore;
import app.account2.StockRepository;
import kotlinx.coroutines.channels.Channel;
import kotlin.collections.EmptyList;
import coroutines.CoroutineLauncher;
import flow.FlatMapFunction;
import app.flow.combine.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import android.widget.TextView;
import java.util.List;
import app.flow.combine.ObservableFlow;
import app.flow.combine.RetrySharedFlow;
import app.flow.combine.SharedEventFlow;
import flow.SharingPolicy;
import flow.ValueFlow;
import flowops.MappedFlow;
import kotlin.jvm.internal.Intrinsics;
import app.scan.FlowTransformer;
import kotlinx.coroutines.CoroutineScope;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import util.ChannelFactory;

public final class StockOutScanViewModel extends ViewModel {

    public final StockRepository database;
    public final SettingsStore settingsRepository;
    public final StockOperations scanner;
    public final MutableStateFlow recordIdState;
    /**
     * Read-only view of recordIdState for observers.
     */
    public final ObservableFlow recordIdFlow;
    public final boolean manualOnly;
    public final ObservableFlow summaryFlow;
    public final ObservableFlow itemsFlow;
    public final MutableStateFlow manualOnlyState;
    public final ObservableFlow manualOnlyFlow;
    public final MutableStateFlow barcodeState;
    public final ObservableFlow barcodeStateFlow;

    public final RetrySharedFlow eventChannel;
    public final RetrySharedFlow events;
    public final Channel barcodeChannel;
    public final SharedEventFlow barcodes;

    public final RetrySharedFlow refreshEvents;
    public final RetrySharedFlow refreshFlow;

    public long lastUpdated;

    public StockOutScanViewModel(SavedStateHandle savedStateHandle, StockRepository database, StockQueries stockQueries, SettingsStore settingsRepository, StockOperations scanner) {
        // Both arguments are checked first, so a null throws before any flow is built.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");

        this.database = database;
        this.settingsRepository = settingsRepository;
        this.scanner = scanner;
        Long recordId = (Long) savedStateHandle.get("recordId");
        // Only a positive saved recordId is kept. A missing, zero or negative id becomes null.
        MutableStateFlow mutableStateFlow = FlowUtils.mutableStateOf((recordId != null && recordId.longValue() > 0L) ? recordId : null);
        this.recordIdState = mutableStateFlow;
        this.recordIdFlow = new ObservableFlow(mutableStateFlow);
        // True only when the saved value equals Boolean true. A missing or null entry gives false.
        this.manualOnly = Intrinsics.areEqual(savedStateHandle.get("manualOnly"), true);
        // Each new value of recordIdState is mapped through FlatMapFunction to a fresh inner flow.
        MappedFlow flattenMerge = FlowUtils.flatMapLatest(new ValueFlow(this.recordIdState, 0), new FlatMapFunction(4, this, null));
        FlowTransformer itemsFlow = new FlowTransformer(flattenMerge, 1);
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        SharingPolicy whileSubscribed = new SharingPolicy();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Observers see an empty list until the items flow emits.
        this.summaryFlow = FlowUtils.stateIn(itemsFlow, coroutineScope, whileSubscribed, emptyList);
        this.itemsFlow = FlowUtils.stateIn(stockQueries.observeProductGroups(), ViewModelKt.getViewModelScope(this), new SharingPolicy(), emptyList);
        // Starts true whatever the saved manualOnly flag holds.
        this.manualOnlyState = FlowUtils.mutableStateOf(true);
        this.manualOnlyFlow = new ObservableFlow(this.manualOnlyState);
        this.barcodeState = FlowUtils.mutableStateOf(null);
        this.barcodeStateFlow = new ObservableFlow(this.barcodeState);
        this.eventChannel = FlowUtils.createSharedFlow(1, 5);
        // events and refreshFlow are the same objects as eventChannel and refreshEvents, not
        // copies.
        this.events = this.eventChannel;
        this.barcodeChannel = ChannelFactory.createChannel(-2, 6, null);
        // barcodes exposes barcodeChannel to collectors as a flow.
        SharedEventFlow receiveAsFlow = new SharedEventFlow(this.barcodeChannel);
        this.barcodes = receiveAsFlow;
        this.refreshEvents = FlowUtils.createSharedFlow(1, 5);
        this.refreshFlow = this.refreshEvents;
        this.manualMode = this.manualOnly;
        this.quickMode = this.manualOnlyFlow;
        this.saleRecordId = this.recordIdFlow;
    }


    /**
     * Each call launches its own ScanBarcodeJob. Nothing here cancels earlier scans, so rapid
     * submissions can run at the same time.
     */
    public final void submitBarcode(String barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (kotlin.jvm.functions.Function2) (s, c) -> ScanBarcodeJobKt.scanBarcodeJob(this, barcode, (kotlin.coroutines.Continuation) c), 3);
    }

    // The names the scan fragment reads: manual entry only, the quick-mode switch, the record id.
    public final boolean manualMode;
    public final ObservableFlow quickMode;
    public final ObservableFlow saleRecordId;

    /** A scanned or tapped barcode goes out at once. */
    public final void onBarcodeScanned(String barcode) {
        submitBarcode(barcode);
    }

    // The flows and members the scan screen's Kotlin collectors read under their own names.

    /** The pending barcode the bubble shows (ErrorCollector); ErrorMessageDisplay clears it after five seconds. */
    public final StateFlow<String> getErrorMessage() {
        return (StateFlow<String>) (StateFlow) this.barcodeStateFlow;
    }

    public final MutableStateFlow<String> get_errorMessage() {
        return (MutableStateFlow<String>) this.barcodeState;
    }

    /** Message ids to toast (product missing or archived, stock-out refused). */
    public final Flow<Object> getErrorFlow() {
        return (Flow<Object>) (Flow) this.refreshFlow;
    }

    /** Scan events: each barcode stocked out, and each over-stock scan waiting for a decision. */
    public final Flow<Object> getEventFlow() {
        return FlowKt.merge(new Flow[]{this.events, this.barcodes});
    }

    /** The lines of the current stock-out record. */
    public final StateFlow<List<Object>> getProductFlow() {
        return (StateFlow<List<Object>>) (StateFlow) this.summaryFlow;
    }

    public final StateFlow<List<Object>> getRecordCountFlow() {
        return getProductFlow();
    }

    /** The current record's id, again when a first scan opens a new record. */
    public final StateFlow<Object> getRecordRefreshFlow() {
        return (StateFlow<Object>) (StateFlow) this.recordIdFlow;
    }

    /** Shows how many lines the current record holds (none while it has no record). */
    public final void bindRecordCount(TextView countText, boolean recordChanged) {
        List lines = (List) this.summaryFlow.getValue();
        countText.setText(String.valueOf(this.recordIdState.getValue() == null ? 0 : lines.size()));
    }
}

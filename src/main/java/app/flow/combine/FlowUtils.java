/*
 * Wraps kotlinx flow builders and operators so callers get the app's wrapper types. State flows
 * come from mutableStateFlow, event flows from createSharedFlow, and derived flows from the
 * operator wrappers.
 */
package app.flow.combine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines' flow functions (FlowKt, StateFlowKt, SharedFlowKt) under the name and member names its callers use. */
public final class FlowUtils {
    private FlowUtils() {}

    public static ObservableFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new ObservableFlow(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    public static MutableStateFlow mutableStateFlow(Object value) { return StateFlowKt.MutableStateFlow(value); }

    /**
     * mutableStateOf, mutableState and createMutable are aliases that return the same plain
     * MutableStateFlow; only createStateFlow wraps it in StateHolderFlow.
     */
    public static MutableStateFlow mutableStateOf(Object value) { return mutableStateFlow(value); }

    public static MutableStateFlow mutableState(Object value) { return mutableStateFlow(value); }

    public static MutableStateFlow createMutable(Object value) { return mutableStateFlow(value); }

    public static MutableStateFlow createStateFlow(Object value) { return new StateHolderFlow(mutableStateFlow(value)); }

    /** MutableSharedFlow(extraBufferCapacity) with Kotlin's default mask (bit 1 = default replay, bit 4 = default overflow). */
    public static RetrySharedFlow createSharedFlow(int extraBufferCapacity, int mask) {
        // With replay 0, a value emitted while nobody collects is lost. With SUSPEND, an emit
        // waits once the extraBufferCapacity slots are full and a collector lags.
        return new RetrySharedFlow(SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, BufferOverflow.SUSPEND));
    }

    public static flowops.MappedFlow flatMapLatest(Flow flow, Function2 transform) { return new flowops.MappedFlow(FlowKt.flatMapLatest(flow, transform)); }

    /**
     * The same flatMapLatest as above, wrapped in CombinedFlow instead of MappedFlow. A new
     * upstream value cancels collection of the previous inner flow.
     */
    public static CombinedFlow combineFlows(Flow flow, Function2 transform) { return new CombinedFlow(FlowKt.flatMapLatest(flow, transform)); }

    public static Flow mapLatest(Flow flow, Function2 transform) { return FlowKt.mapLatest(flow, transform); }

    public static CombinedFlow combine(Flow a, Flow b, Flow c, Function4 transform) { return new CombinedFlow(FlowKt.combine(a, b, c, transform)); }

    public static Flow distinct(Flow flow) { return FlowKt.distinctUntilChanged(flow); }

    /**
     * debounce emits a value only after timeoutMillis pass with no newer one. For example, with
     * 300 ms, values at 0, 100 and 200 ms give just the last one, emitted at 500 ms.
     */
    public static Flow debounce(Flow flow, long timeoutMillis) { return FlowKt.debounce(flow, timeoutMillis); }

    public static Object collectLatest(Flow flow, Function2 action, Continuation continuation) { return FlowKt.collectLatest(flow, action, continuation); }
}

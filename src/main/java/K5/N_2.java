package K5;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines' flow functions (FlowKt, StateFlowKt, SharedFlowKt) under the short names their callers use. */
public final class N_2 {
    private N_2() {}

    /** MutableStateFlow(value) */
    public static MutableStateFlow b(Object value) { return StateFlowKt.MutableStateFlow(value); }

    /** stateIn(flow, scope, started, initialValue) */
    public static I_2 o(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new I_2(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    /** MutableSharedFlow(replay) with Kotlin's default mask: bit 2 = default extraBufferCapacity, bit 4 = default overflow. */
    public static MutableSharedFlow a(int replay, int mask) { return SharedFlowKt.MutableSharedFlow(replay, 0, BufferOverflow.SUSPEND); }

    /** transformLatest(flow, transform): transform is (FlowCollector, value, Continuation) */
    public static L5.o_2 p(Flow flow, Function3 transform) { return new L5.o_2(FlowKt.transformLatest(flow, transform)); }

    /** callbackFlow(block) */
    public static Flow d(Function2 block) { return FlowKt.callbackFlow(block); }

    /** combine(flow1, flow2, flow3, transform) */
    public static D_2 f(Flow a, Flow b, Flow c, Function4 transform) { return new D_2(new Flow[] {a, b, c}, transform); }

    /** flowOn(flow, dispatcher) */
    public static Flow m(Flow flow, CoroutineDispatcher dispatcher) { return FlowKt.flowOn(flow, dispatcher); }
}

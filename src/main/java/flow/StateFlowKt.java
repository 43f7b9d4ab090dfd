package flow;

import kotlinx.coroutines.flow.MutableStateFlow;

/** kotlinx.coroutines' StateFlowKt under the package its callers import. */
public final class StateFlowKt {
    private StateFlowKt() {}

    public static MutableStateFlow MutableStateFlow(Object value) { return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value); }
}

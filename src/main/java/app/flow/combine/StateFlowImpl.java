package app.flow.combine;

/** kotlinx.coroutines' MutableStateFlow under the name its callers use (see app.flow.combine.MutableStateFlow). */
public final class StateFlowImpl extends MutableStateFlow {
    public StateFlowImpl(kotlinx.coroutines.flow.MutableStateFlow flow) { super(flow); }
}

package K5;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' read-only StateFlow under the short name its callers use; new I_2(mutable) is asStateFlow. */
public class I_2 implements StateFlow {
    final StateFlow flow;

    public I_2(StateFlow flow) { this.flow = flow instanceof MutableStateFlow ? FlowKt.asStateFlow((MutableStateFlow) flow) : flow; }

    @Override public Object getValue() { return flow.getValue(); }
    @Override public List getReplayCache() { return flow.getReplayCache(); }
    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}

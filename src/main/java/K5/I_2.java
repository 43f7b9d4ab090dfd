package K5;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' read-only StateFlow under the short name its callers use; new I_2(mutable) is asStateFlow. */
public class I_2 implements StateFlow, g_2 {
    /** the StateFlow it reads (ReadonlyStateFlow's delegate), as callers read it through field a */
    public final StateFlow a;

    public I_2(StateFlow flow) { this.a = flow instanceof MutableStateFlow ? FlowKt.asStateFlow((MutableStateFlow) flow) : flow; }

    @Override public Object getValue() { return a.getValue(); }
    @Override public List getReplayCache() { return a.getReplayCache(); }
    @Override public Object collect(FlowCollector collector, Continuation continuation) { return a.collect(collector, continuation); }
    @Override public Object c(h_2 collector, Continuation continuation) { return a.collect(collector, continuation); }
}

package K5;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' MutableStateFlow under the short name and member names its callers use; delegates to a real one. */
public class b0_2 implements MutableStateFlow {
    final MutableStateFlow flow;

    public b0_2(MutableStateFlow flow) { this.flow = flow; }

    /** compareAndSet */
    public boolean i(Object expect, Object update) { return flow.compareAndSet(expect, update); }

    /** updateState(expected, new): with a null expectation it sets the value. */
    public void k(Object expect, Object update) {
        if (expect == null) flow.setValue(update); else flow.compareAndSet(expect, update);
    }

    /** setValue */
    public void j(Object value) { flow.setValue(value); }

    /** updateState(expected, new) under the name setValue, as some callers write it */
    public void setValue(Object expect, Object update) { k(expect, update); }

    @Override public Object getValue() { return flow.getValue(); }
    @Override public void setValue(Object value) { flow.setValue(value); }
    @Override public boolean compareAndSet(Object expect, Object update) { return flow.compareAndSet(expect, update); }
    @Override public StateFlow getSubscriptionCount() { return flow.getSubscriptionCount(); }
    @Override public void resetReplayCache() { flow.resetReplayCache(); }
    @Override public boolean tryEmit(Object value) { return flow.tryEmit(value); }
    @Override public Object emit(Object value, Continuation continuation) { return flow.emit(value, continuation); }
    @Override public List getReplayCache() { return flow.getReplayCache(); }
    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}

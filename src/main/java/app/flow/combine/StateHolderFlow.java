package app.flow.combine;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines {@link MutableStateFlow} under the name its view models type their states; delegates to a real one. */
public final class StateHolderFlow implements MutableStateFlow {
    private final MutableStateFlow flow;

    public StateHolderFlow(MutableStateFlow flow) { this.flow = flow; }

    @Override public Object getValue() { return flow.getValue(); }

    @Override public void setValue(Object value) { flow.setValue(value); }

    @Override public boolean compareAndSet(Object expect, Object update) { return flow.compareAndSet(expect, update); }

    @Override public Object emit(Object value, Continuation continuation) { return flow.emit(value, continuation); }

    @Override public boolean tryEmit(Object value) { return flow.tryEmit(value); }

    @Override public StateFlow getSubscriptionCount() { return flow.getSubscriptionCount(); }

    @Override public void resetReplayCache() { flow.resetReplayCache(); }

    @Override public List getReplayCache() { return flow.getReplayCache(); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}

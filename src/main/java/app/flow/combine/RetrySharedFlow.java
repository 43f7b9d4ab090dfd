package app.flow.combine;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines {@link MutableSharedFlow} under the name its view models type their event flows; delegates to a real one. */
public final class RetrySharedFlow implements MutableSharedFlow {
    private final MutableSharedFlow flow;

    public RetrySharedFlow(MutableSharedFlow flow) { this.flow = flow; }

    @Override public Object emit(Object value, Continuation continuation) { return flow.emit(value, continuation); }

    @Override public boolean tryEmit(Object value) { return flow.tryEmit(value); }

    @Override public StateFlow getSubscriptionCount() { return flow.getSubscriptionCount(); }

    @Override public void resetReplayCache() { flow.resetReplayCache(); }

    @Override public List getReplayCache() { return flow.getReplayCache(); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}

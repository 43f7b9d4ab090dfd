package app.flow.combine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** The key a list is rebuilt from, as a flow: kind 0 passes on each distinct value of the source (ScanViewModel's record id). */
public final class KeyedFlow implements Flow<Object> {
    public final Flow<?> source;
    public final int kind;

    public KeyedFlow(Flow<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return FlowKt.distinctUntilChanged((Flow<Object>) source).collect(collector, continuation);
    }
}

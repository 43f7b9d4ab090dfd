package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** The key a list is rebuilt from, as a flow (as app.flow.combine.KeyedFlow): kind 0 passes on each distinct value of the source (StockOutScanViewModel's record id). */
public final class ValueFlow implements Flow {
    public final Flow source;
    public final int kind;

    public ValueFlow(Flow source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return FlowKt.distinctUntilChanged(source).collect(collector, continuation);
    }
}

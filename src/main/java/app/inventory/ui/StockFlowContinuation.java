/*
 * Suspended frame for CollectorAdapter.emit: the collector, key, result and label survive a
 * suspension. On resumption it stores the result and calls emit again with a null value and
 * itself, so the saved fields carry the state forward.
 */
package app.inventory.ui;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.shelflife.CollectorAdapter;

public final class StockFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public String key;

    public final CollectorAdapter owner;

    public StockFlowContinuation(CollectorAdapter collectorAdapter, Continuation continuation) {
        super(continuation);
        this.owner = collectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}

/*
 * Saved frame for a suspended send on a ScanResultHandler that keeps the key, data, submit cursor
 * and pending handler between steps.
 */
package app.stocktake2;

import scanning.ScanResultHandler;
import suspending.ContinuationFrame;

/** Resumption state of ScanResultHandler.send. */
public final class ProductSubmitContinuation extends ContinuationFrame {
    public ScanResultHandler pendingStore;
    public String key;
    public Object data;
    public SubmitCursor cursor;
    public Object result;

    public final ScanResultHandler store;
    public int label;

    public ProductSubmitContinuation(ScanResultHandler store, ContinuationFrame continuation) {
        super(continuation);
        this.store = store;
    }

    /**
     * resumeStep lists DialogHelper in its throws clause, so a failure of that type from the
     * resumed send can reach the caller.
     */
    @Override
    public final Object resumeStep(Object obj) throws DialogHelper {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.send(null, null, null, this);
    }
}

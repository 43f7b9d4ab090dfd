/*
 * Saved frame for a suspended wait on a TaggedHolder that keeps a count and the pending store;
 * resumeStep records the value and re-enters awaitReady with zeros, null and itself.
 */
package app.stocktake2;

import app.shared.TaggedHolder;
import suspending.ContinuationFrame;

/** Resumption state of TaggedHolder.awaitReady. */
public final class ProductStoreContinuation extends ContinuationFrame {
    public TaggedHolder pendingStore;
    public long count;

    public Object result;

    public int label;

    public final TaggedHolder store;

    public ProductStoreContinuation(TaggedHolder store, ContinuationFrame continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.awaitReady(0L, 0L, null, this);
    }
}

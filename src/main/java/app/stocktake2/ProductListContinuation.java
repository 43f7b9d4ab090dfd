/*
 * Saved frame for a suspended list fetch that keeps only the step label and the last result, and
 * re-enters ListFetcher.fetchList with itself when resumed.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of ListFetcher.fetchList. */
public final class ProductListContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final ListFetcher owner;

    public ProductListContinuation(ListFetcher owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchList(this);
    }
}

/*
 * Saved frame for a suspended unlock-recording call: it keeps a count and a repository reference
 * between steps, and on resume passes itself back to recordBatchUnlock.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of RewardedShelfRepository.recordBatchUnlock. */
public final class ProductDeleteContinuation extends ContinuationFrame {
    public long count;
    public Object result;
    public RewardedShelfRepository stage;

    public int label;
    public final RewardedShelfRepository owner;


    public ProductDeleteContinuation(RewardedShelfRepository owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordBatchUnlock(0L, this);
    }
}

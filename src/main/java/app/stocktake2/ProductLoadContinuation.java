/*
 * Saved frame for a suspended rewarded-shelf check; resumeStep records the delivered result and
 * re-enters hasRewardedShelfBatch with this frame.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of RewardedShelfRepository.hasRewardedShelfBatch. */
public final class ProductLoadContinuation extends ContinuationFrame {

    public Object result;
    public int label;
    public final RewardedShelfRepository owner;


    public ProductLoadContinuation(RewardedShelfRepository owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes -2147483647.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.hasRewardedShelfBatch(this);
    }
}

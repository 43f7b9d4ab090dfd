/*
 * Saved frame for a suspended feedback fetch: resumeStep stores the delivered value, sets the top
 * bit of label and calls fetchFeedback again with 0 and this frame.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of FeedbackRepository.fetchFeedback. */
public final class ProductQueryContinuation extends ContinuationFrame {

    public Object result;

    public int label;
    public final FeedbackRepository owner;

    public ProductQueryContinuation(FeedbackRepository owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFeedback(0L, this);
    }
}

/*
 * Resume state for the suspendable AdjustmentRepository.fetchPage. On resume it saves the result,
 * sets the sign bit of label and re-enters fetchPage with null and zero arguments, so fetchPage
 * reads its state from this object.
 */
package app.stocktake2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdjustmentRepository this$0;

    public BatchContinuation(final AdjustmentRepository owner, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPage(null, 0L, 0L, null, null, 0L, this);
    }
}

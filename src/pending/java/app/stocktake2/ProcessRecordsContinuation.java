/*
 * Resume state for FeedbackSubmitter.submit. It keeps the submitter, a category, a string, a list
 * and a live Iterator, so the position in that iteration survives suspension. Resuming stores the
 * result, sets label's sign bit and re-enters submit.
 */
package app.stocktake2;

import app.feedback.FeedbackCategory;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessRecordsContinuation extends ContinuationImpl {
    public FeedbackSubmitter L$0;
    public FeedbackCategory L$1;
    public String L$2;
    public List L$3;
    public Iterator L$4;
    public Object result;
    public int label;
    public final FeedbackSubmitter this$0;

    public ProcessRecordsContinuation(final FeedbackSubmitter owner, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submit(null, null, null, this);
    }
}

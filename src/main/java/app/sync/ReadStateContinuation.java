/*
 * Suspension state for RunTracker.runTracked, which keeps only the tracker itself in L$0 besides
 * the result and the step in label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** RunTracker.runTracked 挂起时保存局部状态的续体。 */
public final class ReadStateContinuation extends ContinuationImpl {
    public RunTracker L$0;
    public Object result;
    public int label;
    public final RunTracker this$0;

    public ReadStateContinuation(RunTracker tracker, ContinuationImpl completion) {
        super(completion);

        this.this$0 = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Hands control back to runTracked on the tracker in this$0.
        return this.this$0.runTracked(null, this);
    }
}

/*
 * Frame for SyncPullWorker.waitForSessionChange, holding the worker and one long across each
 * suspension, together with the resume step.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPullWorker.waitForSessionChange 挂起时保存局部状态的续体。 */
public final class ProductPullContinuation extends ContinuationImpl {
    public SyncPullWorker L$0;
    public long J$0;
    public Object result;
    public int label;
    public final SyncPullWorker this$0;

    public ProductPullContinuation(SyncPullWorker worker, ContinuationImpl completion) {
        super(completion);

        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-enters waitForSessionChange on the worker in this$0 with this frame.
        return this.this$0.waitForSessionChange(this);
    }
}

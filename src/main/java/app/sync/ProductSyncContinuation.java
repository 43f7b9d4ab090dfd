/*
 * Suspension state of OperationQueue.enqueueDelete: one object and two strings persist here
 * between steps, with label naming the next one.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** OperationQueue.enqueueDelete 挂起时保存局部状态的续体。 */
public final class ProductSyncContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final OperationQueue this$0;

    public ProductSyncContinuation(OperationQueue operationQueue, ContinuationImpl completion) {
        super(completion);

        this.this$0 = operationQueue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Calling enqueueDelete with this frame, not a new one, lets it continue after the awaited
        // step.
        return this.this$0.enqueueDelete(null, this);
    }
}

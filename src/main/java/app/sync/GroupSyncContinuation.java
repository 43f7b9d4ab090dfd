/*
 * Saves OperationQueue.enqueueOperation across a suspension; only one string local survives it,
 * beside the queue held in this$0.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** OperationQueue.enqueueOperation 挂起时保存局部状态的续体。 */
public final class GroupSyncContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final OperationQueue this$0;

    public GroupSyncContinuation(OperationQueue operationQueue, ContinuationImpl completion) {
        super(completion);

        this.this$0 = operationQueue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // OR-ing in the high bit keeps the low bits, so label 1 becomes 0x80000001 and still names
        // step 1 when enqueueOperation resumes.
        return this.this$0.enqueueOperation(null, null, null, this);
    }
}

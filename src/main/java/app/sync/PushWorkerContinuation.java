/*
 * Frame that lets SyncPushWorker.doWork suspend and resume; it keeps two objects and a PushSummary
 * across the wait, with label naming the step.
 */
package app.sync;

import com.cyrorio.cyravia.data.sync.SyncPushWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPushWorker.doWork 挂起时保存局部状态的续体。 */
public final class PushWorkerContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public PushSummary L$2;
    public Object result;
    public int label;
    public final SyncPushWorker this$0;

    public PushWorkerContinuation(SyncPushWorker worker, ContinuationImpl completion) {
        super(completion);

        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Goes back into doWork on the same worker, passing this frame.
        return this.this$0.doWork(this);
    }
}

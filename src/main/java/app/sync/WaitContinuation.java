/*
 * Keeps SyncScheduler.awaitSyncDrained paused between waits, holding two objects and one long plus
 * the step in label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncScheduler.awaitSyncDrained 挂起时保存局部状态的续体。 */
public final class WaitContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long J$0;
    public Object result;
    public int label;
    public final SyncScheduler this$0;

    public WaitContinuation(SyncScheduler scheduler, ContinuationImpl completion) {
        super(completion);

        this.this$0 = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // OR-ing in MIN_VALUE leaves the step in the low bits (e.g. 2 becomes 0x80000002) before
        // awaitSyncDrained resumes from it.
        return this.this$0.awaitSyncDrained(0L, this);
    }
}

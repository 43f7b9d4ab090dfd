/*
 * Keeps SyncManager.enqueueShelfLifeFix resumable: the manager, one object, a string and two longs
 * are saved here between steps.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncManager.enqueueShelfLifeFix 挂起时保存局部状态的续体。 */
public final class PullBatchContinuation extends ContinuationImpl {
    public SyncManager L$0;
    public Object L$1;
    public String L$2;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final SyncManager this$0;

    public PullBatchContinuation(SyncManager syncManager, ContinuationImpl completion) {
        super(completion);

        this.this$0 = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumes enqueueShelfLifeFix on the manager in this$0 with this frame; the high bit set
        // just above keeps the step in the low bits.
        return this.this$0.enqueueShelfLifeFix(null, null, 0L, this);
    }
}

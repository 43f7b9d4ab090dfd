/*
 * Minimal frame for SyncManager.hasDuePending that saves no locals; it holds only the delivered
 * result, the resume step and the manager in this$0.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncManager.hasDuePending 挂起时保存局部状态的续体。 */
public final class TimestampContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncManager this$0;

    public TimestampContinuation(SyncManager syncManager, ContinuationImpl completion) {
        super(completion);

        this.this$0 = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumes hasDuePending on that manager with this frame.
        return this.this$0.hasDuePending(0L, this);
    }
}

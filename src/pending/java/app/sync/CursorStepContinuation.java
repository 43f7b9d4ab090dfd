/*
 * Keeps SyncPuller.removeDocument resumable, with the puller saved in L$0 and the next step in
 * label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.removeDocument 挂起时保存局部状态的续体。 */
public final class CursorStepContinuation extends ContinuationImpl {
    public SyncPuller L$0;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public CursorStepContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-enters removeDocument with this frame, so the call continues after the point where it
        // suspended.
        return this.this$0.removeDocument(null, this);
    }
}

/*
 * Frame for SyncPuller.upsertGroup, holding two objects and one long across each suspension.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.upsertGroup 挂起时保存局部状态的续体。 */
public final class TombstoneContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long J$0;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public TombstoneContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-enters upsertGroup on the puller in this$0, where label picks the step to continue
        // from.
        return this.this$0.upsertGroup(null, 0L, this);
    }
}

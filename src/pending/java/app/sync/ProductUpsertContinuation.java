/*
 * State of SyncPuller.upsertShelfLife while suspended: two objects and three longs are saved, and
 * label names the step to continue from.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.upsertShelfLife 挂起时保存局部状态的续体。 */
public final class ProductUpsertContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public ProductUpsertContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumes upsertShelfLife on the puller in this$0, passing this frame.
        return this.this$0.upsertShelfLife(null, 0L, 0L, this);
    }
}

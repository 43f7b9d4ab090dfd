/*
 * Holds SyncPuller.upsertProduct while it waits: the puller, one object and two longs, plus the
 * step number in label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.upsertProduct 挂起时保存局部状态的续体。 */
public final class ProductBatchContinuation extends ContinuationImpl {
    public SyncPuller L$0;
    public Object L$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public ProductBatchContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumes upsertProduct on the puller in this$0; at this point a label of 1 is stored as
        // 0x80000001.
        return this.this$0.upsertProduct(null, 0L, 0L, this);
    }
}

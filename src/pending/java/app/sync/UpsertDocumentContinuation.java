/*
 * State of SyncPuller.upsertStockIn while suspended: the puller, a SyncDocumentRow, one more
 * object and four longs are kept until the awaited call completes.
 */
package app.sync;

import com.cyrorio.cyravia.data.remote.dto.SyncDocumentRow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.upsertStockIn 挂起时保存局部状态的续体。 */
public final class UpsertDocumentContinuation extends ContinuationImpl {
    public SyncPuller L$0;
    public SyncDocumentRow L$1;
    public Object L$2;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public UpsertDocumentContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Hands this frame back to upsertStockIn on the same puller; the result field carries what
        // the awaited call delivered.
        return this.this$0.upsertStockIn(null, 0L, 0L, null, this);
    }
}

/*
 * Frame for SyncPuller.insertStockInItems: it keeps the puller, a SyncDocumentRow, an iterator and
 * four longs, so iteration can continue after each suspension.
 */
package app.sync;

import com.cyrorio.cyravia.data.remote.dto.SyncDocumentRow;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.insertStockInItems 挂起时保存局部状态的续体。 */
public final class DocumentBatchContinuation extends ContinuationImpl {
    public SyncPuller L$0;
    public SyncDocumentRow L$1;
    public Iterator L$2;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public DocumentBatchContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumes insertStockInItems on the puller in this$0, handing it this frame so the saved
        // iterator and longs are used again.
        return this.this$0.insertStockInItems(0L, null, 0L, 0L, 0L, this);
    }
}

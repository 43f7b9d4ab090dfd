/*
 * Frame for BackfillUploader.runBackfill: across each suspension it keeps the uploader, an
 * iterator with the current ProductEntity, a string and two longs, so iteration can continue where
 * it paused.
 */
package app.sync;

import com.cyrorio.cyravia.data.local.ProductEntity;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** BackfillUploader.runBackfill 挂起时保存局部状态的续体。 */
public final class ProductPageContinuation extends ContinuationImpl {
    public BackfillUploader L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Iterator L$4;
    public ProductEntity L$5;
    public String L$6;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final BackfillUploader this$0;

    public ProductPageContinuation(BackfillUploader uploader, ContinuationImpl completion) {
        super(completion);

        this.this$0 = uploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters runBackfill on the same uploader held in this$0.
        return this.this$0.runBackfill(this);
    }
}

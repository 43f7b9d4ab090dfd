/*
 * Suspension state of SyncPuller.applyDocuments: a collection, one object, two longs and three
 * ints are saved with the puller, and label names the step to continue.
 */
package app.sync;

import java.util.Collection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.applyDocuments 挂起时保存局部状态的续体。 */
public final class PullDocumentsContinuation extends ContinuationImpl {
    public SyncPuller L$0;
    public Collection L$1;
    public Object L$2;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public PullDocumentsContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-entry into applyDocuments on the puller held in this$0.
        return this.this$0.applyDocuments(null, 0L, 0L, this);
    }
}

/*
 * Frame for SyncPuller.pullChanges: the SyncPullResponse, an iterator with the current
 * SyncGroupRow, one more object, two longs and four ints are kept with the puller across each
 * suspension.
 */
package app.sync;

import com.cyrorio.cyravia.data.remote.dto.SyncGroupRow;
import com.cyrorio.cyravia.data.remote.dto.SyncPullResponse;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.pullChanges 挂起时保存局部状态的续体。 */
public final class PullSyncContinuation extends ContinuationImpl {
    public SyncPuller L$0;
    public SyncPullResponse L$1;
    public Object L$2;
    public Iterator L$3;
    public SyncGroupRow L$4;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public PullSyncContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Calls the static form of pullChanges with the puller passed first, so the resumed pull
        // keeps working on the same instance.
        return SyncPuller.pullChanges(this.this$0, 0L, this);
    }
}

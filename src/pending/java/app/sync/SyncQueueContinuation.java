/*
 * State of SyncManager.applyResult while it waits: the manager, a SyncQueueEntity, a
 * SyncPushResult, a set and a long are saved here.
 */
package app.sync;

import com.cyrorio.cyravia.data.local.SyncQueueEntity;
import com.cyrorio.cyravia.data.remote.dto.SyncPushResult;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncManager.applyResult 挂起时保存局部状态的续体。 */
public final class SyncQueueContinuation extends ContinuationImpl {
    public SyncManager L$0;
    public SyncQueueEntity L$1;
    public SyncPushResult L$2;
    public Set L$3;
    public long J$0;
    public Object result;
    public int label;
    public final SyncManager this$0;

    public SyncQueueContinuation(SyncManager syncManager, ContinuationImpl completion) {
        super(completion);

        this.this$0 = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumes applyResult on the manager in this$0; label 2, for example, is stored as
        // 0x80000002 and still selects step 2.
        return this.this$0.applyResult(null, null, null, 0L, this);
    }
}

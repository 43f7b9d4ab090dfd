/*
 * Frame for SyncManager.runSync: a list, a map, a set and an iterator, the current SyncQueueEntity
 * and a SyncPushResult, a long and three ints survive each suspension alongside the manager.
 */
package app.sync;

import com.cyrorio.cyravia.data.local.SyncQueueEntity;
import com.cyrorio.cyravia.data.remote.dto.SyncPushResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncManager.runSync 挂起时保存局部状态的续体。 */
public final class PullAllContinuation extends ContinuationImpl {
    public SyncManager L$0;
    public List L$1;
    public Map L$2;
    public Set L$3;
    public Iterator L$4;
    public SyncQueueEntity L$5;
    public SyncPushResult L$6;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final SyncManager this$0;

    public PullAllContinuation(SyncManager syncManager, ContinuationImpl completion) {
        super(completion);

        this.this$0 = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // runSync is called in its static form, with the manager passed explicitly as the first
        // argument, so the resumed run works on the same manager.
        return SyncManager.runSync(this.this$0, 0L, this);
    }
}

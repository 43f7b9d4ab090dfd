/*
 * Suspension state of SyncPuller.linkProductGroups: a map, an iterator, a list, one more object, a
 * long and an int are saved here with the puller between steps.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.linkProductGroups 挂起时保存局部状态的续体。 */
public final class GroupPageContinuation extends ContinuationImpl {
    public SyncPuller L$0;
    public Map L$1;
    public Iterator L$2;
    public Object L$3;
    public List L$4;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public GroupPageContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-entry into linkProductGroups on the puller in this$0, with label choosing the step.
        return this.this$0.linkProductGroups(null, null, 0L, this);
    }
}

/*
 * Frame for SyncManager.collectBarcodes that keeps the manager, a set and an iterator across each
 * suspension, so iteration can continue where it stopped.
 */
package app.sync;

import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncManager.collectBarcodes 挂起时保存局部状态的续体。 */
public final class KeysContinuation extends ContinuationImpl {
    public SyncManager L$0;
    public Set L$1;
    public Iterator L$2;
    public Object result;
    public int label;
    public final SyncManager this$0;

    public KeysContinuation(SyncManager syncManager, ContinuationImpl completion) {
        super(completion);

        this.this$0 = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Resumes collectBarcodes on the same manager with this frame.
        return this.this$0.collectBarcodes(null, this);
    }
}

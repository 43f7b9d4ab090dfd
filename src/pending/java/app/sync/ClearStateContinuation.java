/*
 * Frame for SyncPuller.findProductId that saves no locals; only the result of the awaited call,
 * the step number and the puller in this$0 survive the suspension.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SyncPuller.findProductId 挂起时保存局部状态的续体。 */
public final class ClearStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncPuller this$0;

    public ClearStateContinuation(SyncPuller puller, ContinuationImpl completion) {
        super(completion);

        this.this$0 = puller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the resumed findProductId returns.
        return this.this$0.findProductId(null, this);
    }
}

/*
 * Continuation object that lets RewardAdCallback.awaitResult suspend and resume. It keeps public
 * fields awaitResult can fill and read across a resume, and it forwards each resumption back to
 * that method with itself as the argument.
 */
package app.stocktake2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import runtime.ValueRef;
import app.shared.RewardAdCallback;

import java.io.Serializable;

public final class SuspendContinuation extends ContinuationImpl {
    public RewardAdCallback savedCallback;
    public ValueRef savedRef;
    public Serializable savedValue;
    public long savedLong;
    public int savedCount;
    public int savedIndex;
    public Object result;
    /**
     * Resume position; invokeSuspend sets its high bit before re-entering awaitResult.
     */
    public int label;
    public final RewardAdCallback callback;

    public SuspendContinuation(RewardAdCallback callback, ContinuationImpl completion) {
        super(completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption. The callee can then tell this
        // continuation from a fresh call, clear the bit and continue from the stored position.
        this.label |= Integer.MIN_VALUE;
        return this.callback.awaitResult(this);
    }
}

/*
 * Continuation frame for AppUtils.performUpload: invokeSuspend stores the resumed value and sets
 * the sign bit of suspendState, so the method resumes its state machine rather than starting over.
 */
package app.media;

import app.common.AppUtils;

public final class ScanSuspendG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int suspendState;

    public ScanSuspendG(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = AppUtils.performUpload(null, null, this);
        return outcome;
    }
}

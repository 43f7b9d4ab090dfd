/*
 * Continuation frame for a suspending AppUtils.uploadImage call. context and dispatcher hold its
 * locals across suspension. invokeSuspend stores the resumed value and sets the sign bit of
 * suspendState, so the call resumes instead of restarting.
 */
package app.media;

import android.content.Context;

import app.common.AppUtils;
import app.inventory.ui.ProductEditCallback;

public final class ScanSuspendF extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int suspendState;
    public Context context;
    public ProductEditCallback dispatcher;

    public ScanSuspendF(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = AppUtils.uploadImage(null, null, null, null, this);
        return outcome;
    }
}

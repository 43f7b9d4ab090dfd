/*
 * Holds the suspended state of BannerBottomFilter.emit. On resumption, invokeSuspend stores the
 * result and calls emit again with this object, so emit can carry on from the saved label.
 */
package app.stockout.coroutines;

import kotlin.coroutines.Continuation;
import app.stockin.state.BannerBottomFilter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BannerBottomFilter source;

    public UpdateContinuation(BannerBottomFilter source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as a resumption before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}

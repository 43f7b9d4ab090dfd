/*
 * Holds the suspended state of FlowMapper.emit. When the coroutine resumes, invokeSuspend stores
 * the result and calls emit again with this object, so emit can continue from the saved label.
 */
package app.stockout.coroutines;

import kotlin.coroutines.Continuation;
import app.shelflife.FlowMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper step;

    public StepContinuation(FlowMapper step, Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as a resumption before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.step.emit(null, this);
    }
}

/*
 * Resume frame for FlowMapper.b: it stores the resumed result, marks the label and calls b again
 * with itself.
 */
package app.scan;

import app.shelflife.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCollectStep extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final FlowMapper flowStep;

    public SuspendCollectStep(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        flowStep = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L$0 = obj;
        // Setting the sign bit is the usual Kotlin signal that b is resuming rather than starting.
        label |= Integer.MIN_VALUE;
        return flowStep.b(null, this);
    }
}

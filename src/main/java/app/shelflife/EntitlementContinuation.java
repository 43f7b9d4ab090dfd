/*
 * Resumption record for FlowMapper.emit: on resume it stores the incoming value in result, sets
 * the sign bit of state, and calls emit again with a null value and itself.
 */
package app.shelflife;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntitlementContinuation extends ContinuationImpl {
    public Object result;
    public final FlowMapper owner;
    public int state;

    public EntitlementContinuation(FlowMapper source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

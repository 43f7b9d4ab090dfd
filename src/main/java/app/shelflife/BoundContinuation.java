/*
 * Resumption record for RecordCollector.emit: on resume it stores the incoming value in result,
 * sets the sign bit of state, and calls emit again with a null value and itself.
 */
package app.shelflife;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundContinuation extends ContinuationImpl {
    public Object result;
    public final RecordCollector owner;
    public int state;

    public BoundContinuation(RecordCollector recordCollector, Continuation continuation) {
        super(continuation);
        this.owner = recordCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

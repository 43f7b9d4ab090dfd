/*
 * Holds the state of a suspended FlowMapper.invokeSuspend call; each resume stores the result,
 * flags resumeIndex and calls the loader again with this continuation.
 */
package app.shelflife2;

import kotlin.coroutines.Continuation;
import app.shelflife.FlowMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final FlowMapper loader;
    public Object pendingResult;
    public int resumeIndex;

    public LoadContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.loader = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept so that the resumed call can read the value that ended the suspension.
        this.pendingResult = obj;
        // The high bit marks a resumption, so the loader's invokeSuspend reuses this continuation.
        this.resumeIndex |= Integer.MIN_VALUE;
        return this.loader.invokeSuspend(null, this);
    }
}

package app.result.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State holder for resuming ResultViewModel.totalQuantity, which reads result and labelState back
 * from it.
 */
public final class ResultLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final ResultViewModel owner;

    /** Captures the instance that owns this continuation. */
    public ResultLoadContinuation(ResultViewModel owner,
            ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the continuation as being resumed
        this.labelState |= 0x80000000;
        // Re-enters totalQuantity with itself as its continuation, so it picks up from
        // labelState.
        return owner.totalQuantity(null, this);
    }
}

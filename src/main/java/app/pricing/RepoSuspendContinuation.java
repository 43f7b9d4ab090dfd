/*
 * Resumption state for a suspending emit of CollectorAdapter. When the suspended call resumes,
 * invokeSuspend stores the resumed value in result, flags resultState and calls emit again with
 * null and this object. emit can then read what it was waiting for.
 */
package app.pricing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.shelflife.CollectorAdapter;

public final class RepoSuspendContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Integer.MIN_VALUE is only the sign bit, so setting it leaves the lower bits of resultState
     * unchanged.
     */
    public int resultState;
    public final CollectorAdapter repo;

    public RepoSuspendContinuation(CollectorAdapter collectorAdapter, Continuation continuation) {
        super(continuation);
        this.repo = collectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the collector
        this.resultState |= Integer.MIN_VALUE;
        return this.repo.emit(null, this);
    }
}

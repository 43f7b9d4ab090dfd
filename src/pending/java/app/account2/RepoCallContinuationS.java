/*
 * Continuation for StockRepository.queryLifeRecordBatches that keeps one intermediate value in
 * savedValue across a suspension. On resumption it re-enters the method with this object, which
 * carries the label the call resumes from.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of StockRepository.queryLifeRecordBatches between resumptions.
public final class RepoCallContinuationS extends ContinuationImpl {

    public final StockRepository repository;

    public Object savedValue;

    public Object result;

    public int label;

    public RepoCallContinuationS(StockRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the method this is a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.queryLifeRecordBatches(null, 0L, 0L, false, 0, 0, this);
    }
}

/*
 * Continuation for the static StockRepository.productNameOf; resuming stores the value in result
 * and re-enters productNameOf with this object, which also carries the repository.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of StockRepository.productNameOf between resumptions.
public final class RepoCallContinuationR extends ContinuationImpl {

    public final StockRepository repository;

    public Object result;

    public int label;

    public RepoCallContinuationR(StockRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so the call reuses this continuation rather
        // than creating another.
        this.label |= Integer.MIN_VALUE;
        return StockRepository.productNameOf(this.repository, null, this);
    }
}

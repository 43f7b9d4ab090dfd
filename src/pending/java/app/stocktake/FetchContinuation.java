/*
 * Saved state for a suspended StocktakeHistoryViewModel.fetch call. source and offset hold values
 * across the suspension, and resuming re-enters fetch with this object.
 */
package app.stocktake;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public StocktakeHistoryViewModel source;
    public long offset;
    public Object result;
    public int flags;
    public final StocktakeHistoryViewModel owner;

    public FetchContinuation(StocktakeHistoryViewModel stocktakeHistoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = stocktakeHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags before re-entering fetch. fetch receives this object along
        // with the stored result.
        this.flags |= Integer.MIN_VALUE;
        return StocktakeHistoryViewModel.fetch(this.owner, 0L, this);
    }
}

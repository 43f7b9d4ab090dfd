/*
 * Saved frame for a suspended stocktake detail fetch that keeps an earlier result in firstResult
 * apart from the latest one in result.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of StocktakeRepository.fetchStocktakeDetail. */
public final class ProductSaveContinuation extends ContinuationFrame {
    public Object firstResult;
    public Object result;

    public int label;
    public final StocktakeRepository owner;

    public ProductSaveContinuation(StocktakeRepository owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        // result is overwritten on every resume, while firstResult is left untouched here.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchStocktakeDetail(0L, 0L, 0L, this);
    }
}

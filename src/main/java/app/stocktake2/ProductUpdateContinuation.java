/*
 * Saved frame for a suspended stocktake list fetch; it holds no values of its own beyond the step
 * label and last result, and it resumes fetchStocktakeList with this frame.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of StocktakeRepository.fetchStocktakeList. */
public final class ProductUpdateContinuation extends ContinuationFrame {

    public Object result;
    public int label;
    public final StocktakeRepository owner;


    public ProductUpdateContinuation(StocktakeRepository owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchStocktakeList(0L, 0L, null, null, this);
    }
}

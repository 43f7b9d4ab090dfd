/*
 * Saved frame for a suspended load of products by id; resumeStep records the delivered value,
 * marks label's top bit and calls loadProductsById with a null first argument and itself.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of StocktakeRepository.loadProductsById. */
public final class ProductRefreshContinuation extends ContinuationFrame {
    public Object result;

    public int label;

    public final StocktakeRepository owner;

    public ProductRefreshContinuation(StocktakeRepository owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProductsById(null,this);
    }
}

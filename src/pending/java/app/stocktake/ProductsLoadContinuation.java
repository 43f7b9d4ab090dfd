/*
 * Keeps the suspended state of StocktakeViewModel.loadExpectedCounts for one view model. l records
 * the resumed value, sets the sign bit of suspendState and calls loadExpectedCounts again with
 * this object.
 */
package app.stocktake;

public final class ProductsLoadContinuation extends q5.c_2 {

    public StocktakeViewModel pendingResult;
    public Object lastValue;
    public int suspendState;
    public final StocktakeViewModel repository;

    public ProductsLoadContinuation(StocktakeViewModel stocktakeViewModel, q5.c_2 continuation) {
        super(continuation);
        this.repository = stocktakeViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.lastValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return StocktakeViewModel.loadExpectedCounts(this.repository, this);
    }
}

/*
 * Keeps the suspended state of StocktakeViewModel.checkIfConfirmedLocked for one view model. l
 * records the resumed value, sets the sign bit of suspendState and calls checkIfConfirmedLocked
 * again with this object.
 */
package app.stocktake;

public final class ResultsLoadContinuation extends q5.c_2 {

    public Object lastValue;
    public int suspendState;
    public final StocktakeViewModel repository;
    public StocktakeViewModel pendingResult;

    public ResultsLoadContinuation(StocktakeViewModel stocktakeViewModel, q5.c_2 continuation) {
        super(continuation);
        this.repository = stocktakeViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.lastValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return StocktakeViewModel.checkIfConfirmedLocked(this.repository, this);
    }
}

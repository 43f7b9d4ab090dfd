/*
 * Holds fetchPage's suspended state: on resume it stores the incoming value in result, sets
 * label's sign bit and calls HistoryViewModel.fetchPage with repository, 0L and this object;
 * savedRepository and sessionId are not touched here.
 */
package app.stocktake;

public final class StocktakeLoadContinuation extends q5.c_2 {
    public HistoryViewModel savedRepository;
    public long sessionId;
    public Object result;
    public int label;
    public final HistoryViewModel repository;

    public StocktakeLoadContinuation(HistoryViewModel repository, q5.c_2 c_) {
        super(c_);
        this.repository = repository;
    }

    @Override // q5.c_2
    public final Object l(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return HistoryViewModel.fetchPage(repository, 0L, this);
    }
}

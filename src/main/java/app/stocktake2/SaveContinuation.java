package app.stocktake2;

/**
 * Re-enters resubmitPending through the final owner2, with itself as its only argument.
 */
public final class SaveContinuation extends q5.c_2 {
    public Object value;
    public final StocktakeSubmitter owner2;
    public StocktakeSubmitter owner;
    public int label;

    public SaveContinuation(StocktakeSubmitter owner, q5.c_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.resubmitPending(this);
    }
}

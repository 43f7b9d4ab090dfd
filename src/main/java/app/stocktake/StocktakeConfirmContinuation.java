/*
 * Holds isDraftBlank's suspended state: on resume it stores the incoming value in result, sets
 * label's sign bit and calls isDraftBlank again on owner, passing this object.
 */
package app.stocktake;

public final class StocktakeConfirmContinuation extends q5.c_2 {
    public DraftViewModel cached;
    public Object result;
    public int label;
    public final DraftViewModel owner;

    public StocktakeConfirmContinuation(DraftViewModel owner, q5.c_2 c_) {
        super(c_);
        this.owner = owner;
    }

    @Override // q5.c_2
    public final Object l(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.isDraftBlank(this);
    }
}

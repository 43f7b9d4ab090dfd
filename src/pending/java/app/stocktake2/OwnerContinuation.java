/*
 * Holds state for a suspended StocktakeSubmitter.submitPayload call, with a step-index slot; l
 * stores the incoming value, sets bit 31 of label and calls submitPayload again with null and
 * itself.
 */
package app.stocktake2;

public final class OwnerContinuation extends q5.c_2 {
    public Object value;
    public final StocktakeSubmitter owner2;
    public Object owner;
    public int stepIndex;
    public int label;

    public OwnerContinuation(StocktakeSubmitter owner, q5.c_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.submitPayload(null, this);
    }
}

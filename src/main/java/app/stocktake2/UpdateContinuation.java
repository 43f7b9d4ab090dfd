/*
 * Holds state for a suspended StocktakeSubmitter.buildItems call, with a slot for a LedgerScope; l
 * calls buildItems again with 0L, null and itself, so only this object carries state back.
 */
package app.stocktake2;

import app.inventory.LedgerScope;

public final class UpdateContinuation extends q5.c_2 {
    public Object value;
    public final StocktakeSubmitter owner;
    public LedgerScope submitType;
    public int label;

    public UpdateContinuation(StocktakeSubmitter owner, q5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildItems(0L, null, this);
    }
}

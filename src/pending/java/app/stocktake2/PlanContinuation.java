/*
 * Holds state for a suspended StocktakeSubmitter.collectItems call, with slots for a rows list and
 * a StocktakeConfirmPlan; l calls collectItems again with 0L, null and itself, so those arguments
 * carry nothing from the suspended call.
 */
package app.stocktake2;

import java.util.List;

public final class PlanContinuation extends q5.c_2 {
    public Object value;
    public final StocktakeSubmitter owner2;
    public StocktakeSubmitter owner;
    public List rows;
    public StocktakeConfirmPlan plan;
    public int label;

    public PlanContinuation(StocktakeSubmitter owner, q5.c_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.collectItems(0L, null, this);
    }
}

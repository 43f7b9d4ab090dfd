/*
 * Holds state for a suspended StocktakeSubmitter.checkDraftReady call, with slots for a plan and a
 * draft; l passes null as the first argument, so on that call only this object holds data such as
 * plan and draft.
 */
package app.stocktake2;

import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;

public final class DraftSaveContinuation extends q5.c_2 {
    public StocktakeSubmitter owner;
    public Object result;
    public int label;
    public final StocktakeSubmitter owner2;
    public StocktakeConfirmPlan plan;
    public StocktakeDraftEntity draft;

    public DraftSaveContinuation(StocktakeSubmitter owner, q5.c_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.checkDraftReady(null, this);
    }
}

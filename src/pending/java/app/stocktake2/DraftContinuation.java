/*
 * Holds state for a suspended StocktakeSubmitter.submitDraft call, with slots for a stocktake id
 * and a draft.
 */
package app.stocktake2;

import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;

import org.json.JSONException;

public final class DraftContinuation extends q5.c_2 {
    public StocktakeSubmitter owner;
    public Object value;
    public Object result;
    public int label;
    public final StocktakeSubmitter owner2;
    public long stocktakeId;
    public StocktakeDraftEntity draft;

    public DraftContinuation(StocktakeSubmitter owner, q5.c_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object l(Object obj) throws JSONException {
        // The incoming value goes to result rather than value; submitDraft is then called again
        // with 0L and null, so only this object carries the state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.submitDraft(0L, null, this);
    }
}

/*
 * Continuation state for StockHelpersKt.requestEnvelope: l saves the resumed value, sets label's
 * top bit and calls requestEnvelope again with this object.
 */
package app.auth;

import app.cyravia.support.StockHelpersKt;

public final class RefreshContinuation extends q5.c_2 {

    public Object result;

    public int label;

    public RefreshContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StockHelpersKt.requestEnvelope(null, this);
    }
}

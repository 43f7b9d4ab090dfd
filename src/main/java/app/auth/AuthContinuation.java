/*
 * Continuation state for a suspending call to StockHelpersKt.runAndLogSuspend: l stores the
 * resumed value in result, sets label's top bit, and calls runAndLogSuspend again with this
 * object.
 */
package app.auth;

import app.cyravia.support.StockHelpersKt;

public final class AuthContinuation extends q5.c_2 {

    public Object savedValue;

    public Object result;

    public int label;

    public AuthContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StockHelpersKt.runAndLogSuspend(null, null, this);
    }
}

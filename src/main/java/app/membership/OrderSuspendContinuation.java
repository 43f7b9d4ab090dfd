/*
 * Resumption state for the suspending MembershipEffectCollectorKt.handleEffect call on a
 * MembershipFragment: it stores the resume result and re-enters handleEffect with itself as the
 * continuation.
 */
package app.membership;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderSuspendContinuation extends ContinuationImpl {
    public com.cyrorio.cyravia.ui.commerce.MembershipFragment collector;
    public Object result;
    public int label;
    public final com.cyrorio.cyravia.ui.commerce.MembershipFragment owner;

    public OrderSuspendContinuation(com.cyrorio.cyravia.ui.commerce.MembershipFragment membershipEffectCollector, Continuation continuation) {
        super(continuation);
        this.owner = membershipEffectCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the state machine that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // handleEffect is re-entered with a null second argument; the label and result kept here
        // tell it where to continue.
        return MembershipEffectCollectorKt.handleEffect(this.owner, null, this);
    }
}

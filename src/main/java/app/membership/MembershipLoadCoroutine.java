/*
 * Coroutine body that starts the membership screen's three collectors side by side. create makes a
 * fresh instance for the same fragment and records the scope it receives; invoke runs create then
 * invokeSuspend; invokeSuspend launches the collect, result and subscription coroutines from that
 * scope and returns Unit without waiting for them.
 */
package app.membership;

import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MembershipLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MembershipFragment fragment;
    public Object scope;

    public MembershipLoadCoroutine(MembershipFragment membershipFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = membershipFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MembershipLoadCoroutine membershipLoadCoroutine = new MembershipLoadCoroutine(this.fragment, continuation);
        // invokeSuspend reads scope back as a CoroutineScope, so it must be set here before the
        // body runs.
        membershipLoadCoroutine.scope = obj;
        return membershipLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MembershipLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any coroutine is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MembershipFragment membershipFragment = this.fragment;
        H5.A_2.n(coroutineScope, null, new MembershipCollectCoroutine(membershipFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new MembershipResultCoroutine(membershipFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new MembershipSubscriptionCoroutine(membershipFragment, null), 3);
        return Unit.INSTANCE;
    }
}

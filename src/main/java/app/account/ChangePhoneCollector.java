/*
 * Coroutine body that, once run in a scope, passes two coroutine bodies built from the
 * change-phone fragment to H5.A_2.n and returns Unit. h makes a fresh copy holding the scope,
 * invoke runs that copy's l, and l reads the scope saved by h, so h must come first.
 */
package app.account;

import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment;
import kotlin.Unit;

public final class ChangePhoneCollector extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final ChangePhoneFragment fragment;

    public ChangePhoneCollector(ChangePhoneFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        ChangePhoneCollector collector = new ChangePhoneCollector(this.fragment, continuation);
        collector.scope = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangePhoneCollector collector = (ChangePhoneCollector) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        collector.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        E.g_2.N(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        ChangePhoneFragment fragment = this.fragment;
        // Both bodies receive the same fragment and a null continuation, and they go to the one
        // stored scope in this order.
        H5.A_2.n(scope, null, new ChangePhoneStateCollector(fragment, null), 3);
        H5.A_2.n(scope, null, new ChangePhoneFlowCollector(fragment, null), 3);
        return Unit.INSTANCE;
    }
}

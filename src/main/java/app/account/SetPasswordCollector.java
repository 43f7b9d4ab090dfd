/*
 * Coroutine body that, once run in a scope, passes two coroutine bodies built from the
 * set-password fragment to H5.A_2.n and returns Unit. h creates a copy holding the scope, invoke
 * runs the copy's l with Unit, and l depends on that stored scope.
 */
package app.account;

import com.cyrorio.cyravia.ui.mine.SetPasswordFragment;
import kotlin.Unit;

public final class SetPasswordCollector extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final SetPasswordFragment fragment;

    public SetPasswordCollector(SetPasswordFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        SetPasswordCollector collector = new SetPasswordCollector(this.fragment, continuation);
        collector.scope = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetPasswordCollector collector = (SetPasswordCollector) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        collector.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        E.g_2.N(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        SetPasswordFragment fragment = this.fragment;
        // Both bodies share the same fragment and a null continuation, and they go to the stored
        // scope in this order.
        H5.A_2.n(scope, null, new SetPasswordStateCollector(fragment, null), 3);
        H5.A_2.n(scope, null, new SetPasswordFlowCollector(fragment, null), 3);
        return Unit.INSTANCE;
    }
}

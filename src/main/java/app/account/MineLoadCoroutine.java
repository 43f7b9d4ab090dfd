/*
 * Coroutine body for the Mine fragment. Given a CoroutineScope, it hands three further bodies to
 * H5.A_2.n with that scope: MineStateCombiner, MineStateObserver and MineCombinedFlowCollector.
 * Then it finishes. create makes a fresh instance bound to the same fragment and stores the scope
 * in it. invoke calls create and then invokeSuspend on the result, so each call works on its own
 * copy.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.cyrorio.cyravia.ui.mine.MineFragment;

public final class MineLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MineFragment fragment;

    public MineLoadCoroutine(MineFragment mineFragment, Continuation continuation) {
        // Arity 2 counts the scope receiver plus the Continuation.
        super(2, continuation);
        this.fragment = mineFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MineLoadCoroutine mineLoadCoroutine = new MineLoadCoroutine(this.fragment, continuation);
        mineLoadCoroutine.scope = obj;
        return mineLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MineLoadCoroutine mineLoadCoroutine = (MineLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mineLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E.g_2.N(obj);
        // Only create sets scope, so invokeSuspend expects an instance that came from create; on
        // any other instance this cast would see null.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MineFragment mineFragment = this.fragment;
        H5.A_2.n(coroutineScope, null, new MineStateCombiner(mineFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new MineStateObserver(mineFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new MineCombinedFlowCollector(mineFragment, null), 3);
        return Unit.INSTANCE;
    }
}

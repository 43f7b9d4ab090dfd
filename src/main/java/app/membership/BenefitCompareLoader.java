/*
 * Two-argument suspend lambda for the benefit-compare fragment. create makes a fresh instance that
 * holds the same fragment and records the incoming scope, invoke runs that copy's invokeSuspend,
 * and invokeSuspend hands the scope, a null and a new BenefitCompareCollector to H5.A_2.n.
 */
package app.membership;

import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** 在收到的作用域中启动 BenefitCompareCollector。 */
public final class BenefitCompareLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so a first argument that is
     * not a scope fails with ClassCastException.
     */
    public Object scope;
    public final BenefitCompareFragment fragment;

    public BenefitCompareLoader(BenefitCompareFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        BenefitCompareLoader loader = new BenefitCompareLoader(this.fragment, continuation);
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BenefitCompareLoader) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure. The body has no suspension point, so it
        // finishes in one pass and returns Unit.
        ResultKt.throwOnFailure(obj);
        CoroutineScope broadcastScope = (CoroutineScope) this.scope;
        H5.A_2.n(broadcastScope, null, new BenefitCompareCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}

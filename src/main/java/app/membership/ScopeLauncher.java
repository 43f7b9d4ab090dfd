/*
 * No-argument callback. On each invoke it takes the lifecycle scope of the stored LifecycleOwner
 * and passes it, with a new BatchAdUnlockContinuation built from the stored flow, action, context,
 * repository and amount, to H5.A_2.n.
 */
package app.membership;

import android.content.Context;

import app.stocktake2.RewardedShelfRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 在给定作用域中启动 BatchAdUnlockContinuation 协程。 */
public final class ScopeLauncher implements Function0 {
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final kotlinx.coroutines.flow.MutableSharedFlow state;
    public final Function0 action;
    public final Context appContext;
    public final RewardedShelfRepository repository;
    public final long amount;

    public ScopeLauncher(androidx.lifecycle.LifecycleOwner lifecycleOwner, kotlinx.coroutines.flow.MutableSharedFlow state, Function0 action,
                         Context appContext, RewardedShelfRepository repository, long amount) {
        this.lifecycleOwner = lifecycleOwner;
        this.state = state;
        this.action = action;
        this.appContext = appContext;
        this.repository = repository;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        // A fresh continuation object is built on every call, so repeated invokes never share one.
        // The lifecycle scope is cancelled when the owner is destroyed.
        H5.A_2.n(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), null, new BatchAdUnlockContinuation(this.state, this.action, this.appContext, this.repository, this.amount, null), 3);
        return Unit.INSTANCE;
    }
}

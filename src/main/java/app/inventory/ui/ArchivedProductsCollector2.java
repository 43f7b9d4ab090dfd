/*
 * Suspend lambda that, when run with a CoroutineScope, launches one child coroutine running Entry
 * for the stored fragment and then returns. create makes a fresh instance that holds the scope,
 * and invoke builds that instance and runs its body. invokeSuspend reads the scope back from the
 * field, so create must come before invokeSuspend.
 */
package app.inventory.ui;

import app.kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsFragment;

public final class ArchivedProductsCollector2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final ArchivedProductsFragment fragment;

    public ArchivedProductsCollector2(ArchivedProductsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArchivedProductsCollector2 copy = new ArchivedProductsCollector2(fragment, continuation);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArchivedProductsCollector2 adapter = (ArchivedProductsCollector2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so invoke can drop its return value and hand back Unit.
        adapter.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(scope, null, new Entry(fragment, null), 3);
        return Unit.INSTANCE;
    }
}

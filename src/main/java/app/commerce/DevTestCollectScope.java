/*
 * Coroutine body that, once started in a scope, launches two child jobs for the test fragment in
 * that same scope: DevTestObserveJob and DevTestCollectJob. create binds the scope argument to a
 * fresh instance and invoke runs it at once. The body returns without waiting, so both jobs run
 * concurrently and are cancelled together with the scope.
 */
package app.commerce;

import com.cyrorio.cyravia.ui.debug.DevTestFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import result.Results;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 在同一作用域内启动测试页的两个收集任务。
 */
public final class DevTestCollectScope extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the CoroutineScope it receives; invokeSuspend casts and reads it, so the
     * body must run on an instance made by create.
     */
    public Object scope;

    public final DevTestFragment fragment;

    public DevTestCollectScope(DevTestFragment devTestFragment, Continuation continuation) {
        super(2, continuation);
        fragment = devTestFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DevTestCollectScope scope2 = new DevTestCollectScope(fragment, continuation);
        scope2.scope = obj;
        return scope2;
    }

    /**
     * Entry point for the coroutine machinery: builds a bound instance through create and runs its
     * body immediately, returning Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DevTestCollectScope scope2 = (DevTestCollectScope) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scope2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before either job is launched.
        Results.throwOnFailure(result);
        CoroutineScope scope2 = (CoroutineScope) scope;
        DevTestFragment devTestFragment = fragment;
        CoroutineLauncher.launch(scope2, null, new DevTestObserveJob(devTestFragment, null), 3);
        CoroutineLauncher.launch(scope2, null, new DevTestCollectJob(devTestFragment, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that launches three concurrent collectors on the login fragment, for events, UI
 * state and settings. create binds a fresh instance to the scope it is given. invokeSuspend reads
 * that scope, launches the three jobs and returns at once without waiting for them.
 */
package login;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.kotlin.result.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.cyrorio.cyravia.ui.login.LoginFragment;

public final class LoginCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so the body must run on an
     * instance made by create.
     */
    public Object scope;
    public final LoginFragment fragment;

    public LoginCollector(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        LoginCollector loginCollector = new LoginCollector(this.fragment, continuation);
        loginCollector.scope = obj;
        return loginCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance for the given scope and runs its body once, rather than
        // reusing this one.
        LoginCollector loginCollector = (LoginCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loginCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        LoginFragment loginFragment = this.fragment;
        // Events are launched first, then state, then settings; launch does not wait, so they run
        // side by side.
        CoroutineLauncher.launch(coroutineScope, null, new CollectEventsCoroutine(loginFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new CollectStateCoroutine(loginFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new CollectSettingsCoroutine(loginFragment, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that, once run in a scope, passes five coroutine bodies built from the
 * account-security fragment to H5.A_2.n and then returns Unit without waiting on them. h makes a
 * fresh copy bound to a continuation and stores the scope in it. invoke runs that copy's l with
 * Unit. l reads the stored scope, so it depends on h having run first.
 */
package app.account;

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;
import kotlin.Unit;

public final class AccountSecurityCollector extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final AccountSecurityFragment fragment;

    public AccountSecurityCollector(AccountSecurityFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        AccountSecurityCollector collector = new AccountSecurityCollector(this.fragment, continuation);
        collector.scope = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccountSecurityCollector collector = (AccountSecurityCollector) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        collector.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        E.g_2.N(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        AccountSecurityFragment fragment = this.fragment;
        // Every body gets the same fragment and a null continuation, and all five go to the one
        // scope saved by h, in this order.
        H5.A_2.n(scope, null, new AccountSecurityStateCollector2(fragment, null), 3);
        H5.A_2.n(scope, null, new AccountSecuritySettingsCollector(fragment, null), 3);
        H5.A_2.n(scope, null, new AccountSecurityEventCollector(fragment, null), 3);
        H5.A_2.n(scope, null, new AccountSecurityConfigCollector(fragment, null), 3);
        H5.A_2.n(scope, null, new AccountSecurityStateCollector(fragment, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Combine transform that ignores its three incoming values and reads fresh pro and ad-free flags
 * from the DashboardViewModel's session, returning them as a Pair with pro first. invoke makes a
 * new instance sharing the same owner and runs it at once.
 */
package app.shelflife;

import app.kotlin.result.ResultKt;
import app.kotlin.collections.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class SettingsFlagsLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final DashboardViewModel owner;

    public SettingsFlagsLambda(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(4, continuation);
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object i, Object y, Object color, Object progrData) {
        ((Number) i).intValue();
        ((Number) y).longValue();
        ((Boolean) color).booleanValue();
        // The three value arguments are cast and unboxed, so a wrong type throws, but their values
        // are discarded; only the fourth, the continuation, reaches the new instance.
        return new SettingsFlagsLambda(this.owner, (Continuation) progrData).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        DashboardViewModel value = this.owner;
        Boolean pro = value.session.isPro();
        Boolean adFree = value.session.isAdFree();
        return new Pair(pro, adFree);
    }
}

/*
 * Coroutine body that receives a scope through create. It hands four lambdas to A_2.n with that
 * scope. The first lambda calls the load job with the fragment. The other three call the sync,
 * hourly and daily jobs with both the fragment and the adapter. create copies the captured
 * fragment and adapter into a fresh instance and stores the scope on it. invoke runs invokeSuspend
 * on that new instance directly. invokeSuspend returns Unit as soon as the four calls are made.
 */
package app.result.jobs;

import H5.A_2;

import com.cyrorio.cyravia.ui.result.ResultFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultObserveCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final ResultAdapter adapter;
    /**
     * Assigned by create before invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final ResultFragment fragment;

    public ResultObserveCoroutine(ResultFragment resultFragment, ResultAdapter resultAdapter, Continuation continuation) {
        super(2, continuation);
        this.fragment = resultFragment;
        this.adapter = resultAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultObserveCoroutine resultObserveCoroutine = new ResultObserveCoroutine(this.fragment, this.adapter, continuation);
        resultObserveCoroutine.scope = obj;
        return resultObserveCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ResultObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resume value before any lambda is handed over.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ResultFragment fragment = this.fragment;
        ResultAdapter adapter = this.adapter;
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> ResultLoadJobKt.resultLoadJob(fragment, (Continuation) c), 3);
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> ResultSyncJobKt.resultSyncJob(fragment, adapter, (Continuation) c), 3);
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> ResultHourlyJobKt.resultHourlyJob(fragment, adapter, (Continuation) c), 3);
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> ResultDailyJobKt.resultDailyJob(fragment, adapter, (Continuation) c), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that starts the records fragment's observers. Each run passes four suspend
 * lambdas to A_2.n with the scope it was given: one for the record loader, one for the header
 * observer, one for the data observer and one for the state observer. create builds a fresh
 * instance that holds the same fragment and adapter and stores the scope argument. invoke runs
 * create and then invokeSuspend.
 */
package app.allrecords;

import H5.A_2;

import app.stockin.state.RecordAdapter;

import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserveAllRecordsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AllRecordsFragment this$0;
    public final RecordAdapter recordAdapter;

    public ObserveAllRecordsLambda(AllRecordsFragment allRecordsFragment, RecordAdapter recordAdapter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = allRecordsFragment;
        this.recordAdapter = recordAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveAllRecordsLambda observeAllRecordsLambda = new ObserveAllRecordsLambda(this.this$0, this.recordAdapter, continuation);
        observeAllRecordsLambda.scope = obj;
        return observeAllRecordsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveAllRecordsLambda observeAllRecordsLambda = (ObserveAllRecordsLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        observeAllRecordsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RecordAdapter recordAdapter = this.recordAdapter;
        AllRecordsFragment allRecordsFragment = this.this$0;
        // Each lambda ignores its own scope argument and builds a new loader or observer from the
        // captured fragment, so every call gets a fresh object.
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new AllRecordsLoader(allRecordsFragment, recordAdapter).load((Continuation) c), 3);
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new AllRecordsHeaderObserver(allRecordsFragment).observe((Continuation) c), 3);
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new AllRecordsDataObserver(allRecordsFragment).observe((Continuation) c), 3);
        A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new AllRecordsStateObserver(allRecordsFragment).observe((Continuation) c), 3);
        return Unit.INSTANCE;
    }
}

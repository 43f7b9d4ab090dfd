/*
 * Starts the stock-out records screen's observers once a scope is known. create stores that scope,
 * and invokeSuspend launches every collector into it, then returns Unit at once. Five jobs come
 * from separate observe job functions that take the fragment, and the first also takes the record
 * adapter. Four jobs collect view-model flows into StockOutRecordsCollector instances of kinds 0
 * to 3. All jobs are children of the passed scope, so cancelling that scope stops every observer
 * together.
 */
package app.stockout.coroutines;

import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import app.stockin.state.RecordAdapter;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * On start, launches nine observer jobs as separate children of the given scope. A collector that
 * suspends does not hold up the others.
 */
public final class StockOutRecordsStartupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, to the scope the coroutine was started with. invokeSuspend reads it back
     * as the target of every launch.
     */
    public Object scope;
    public final StockOutRecordsFragment fragment;
    public final RecordAdapter viewModel;

    public StockOutRecordsStartupLambda(StockOutRecordsFragment stockOutRecordsFragment, RecordAdapter recordAdapter, Continuation continuation) {
        super(2, continuation);
        this.fragment = stockOutRecordsFragment;
        this.viewModel = recordAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StockOutRecordsStartupLambda stockOutRecordsStartupLambda = new StockOutRecordsStartupLambda(this.fragment, this.viewModel, continuation);
        stockOutRecordsStartupLambda.scope = obj;
        return stockOutRecordsStartupLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so one lambda instance can be started more than once.
        return ((StockOutRecordsStartupLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If a failure result is passed in, it is rethrown here and no job is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        StockOutRecordsFragment stockOutRecordsFragment = this.fragment;
        RecordAdapter adapter = this.viewModel;
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> ObserveRecordsJobKt.observeRecordsJob(stockOutRecordsFragment, adapter, (Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> ObserveHeaderJobKt.observeHeaderJob(stockOutRecordsFragment, (Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> ObserveEmptyStateJobKt.observeEmptyStateJob(stockOutRecordsFragment, (Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> ObserveErrorJobKt.observeErrorJob(stockOutRecordsFragment, (Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> ObserveCountJobKt.observeCountJob(stockOutRecordsFragment, (Continuation) c), 3);
        // The day's counts, the selected day (month, week page), the days with records and the records banner flag.
        StockOutSummaryViewModel vm = stockOutRecordsFragment.getViewModel();
        // Each collector kind must match its flow. Kind 0 casts to DayStats, 1 to Number, 2 to Set
        // and 3 to Boolean, so a swapped kind throws ClassCastException on the first value.
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> vm.uiState.collect(new StockOutRecordsCollector(stockOutRecordsFragment, 0), (Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> vm.selectedDayFlow.collect(new StockOutRecordsCollector(stockOutRecordsFragment, 1), (Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> vm.summaryFlow.collect(new StockOutRecordsCollector(stockOutRecordsFragment, 2), (Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (s, c) -> vm.weekFlow.collect(new StockOutRecordsCollector(stockOutRecordsFragment, 3), (Continuation) c), 3);
        return Unit.INSTANCE;
    }
}

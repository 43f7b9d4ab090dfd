/*
 * Coroutine body that, once started in a scope, launches thirteen child coroutines in that scope,
 * one for each scan-screen flow observer or waiter. All of them get the same fragment, and the
 * class-based ones also get the same product adapter. The body never suspends: it returns right
 * after the launches, and the children's lifetime is tied to the scope rather than to this body.
 */
package app.scan;

import com.cyrorio.cyravia.ui.scan.ScanFragment;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScanStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * L$0 holds the scope given to create, and invokeSuspend reads it back, so create must run
     * before invokeSuspend.
     */
    public Object L$0;
    public final ScanFragment this$0;
    public final ScanProductAdapter this$1;

    public ScanStartCoroutine(ScanFragment scanFragment, ScanProductAdapter scanProductAdapter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = scanFragment;
        this.this$1 = scanProductAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScanStartCoroutine scanStartCoroutine = new ScanStartCoroutine(this.this$0, this.this$1, continuation);
        scanStartCoroutine.L$0 = obj;
        return scanStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast to CoroutineScope and Continuation, a fresh copy is made through
        // create and its body runs at once; since the body never suspends, Unit is returned
        // directly.
        ScanStartCoroutine scanStartCoroutine = (ScanStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scanStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resume value carries a failure, so no child is launched
        // after a failed resume.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Every launch passes the same arguments except the block. The lambda forms call top-level
        // functions with the fragment and the child's completion and ignore the scope argument.
        // The class forms take the fragment, the adapter and a null continuation.
        CoroutineLauncher.launch(coroutineScope, null, new ScanShelfLifeFlowObserver(this.this$0, this.this$1, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanFlowEmitNullKt.ScanFlowEmitNull(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, new ScanItemFlowEmitter(this.this$0, this.this$1, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanHintCollectorKt.ScanHintCollector(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, new ScanBoundFlowWaiter(this.this$0, this.this$1, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanCountFlowWaiterKt.ScanCountFlowWaiter(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanFlagFlowWaiterKt.ScanFlagFlowWaiter(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanLoadFlowRunnerKt.ScanLoadFlowRunner(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanRefreshFlowObserverKt.ScanRefreshFlowObserver(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanTopFlowObserverKt.ScanTopFlowObserver(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanMidFlowRunnerKt.ScanMidFlowRunner(this.this$0, (Continuation) completion), 3);
        CoroutineLauncher.launch(coroutineScope, null, new ScanItemFlowObserver(this.this$0, this.this$1, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, completion) -> ScanSharedFlowWaiterKt.ScanSharedFlowWaiter(this.this$0, (Continuation) completion), 3);
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine body that, once started, launches three child coroutines in its own scope. Each
 * child collects one of the preview fragment's flows, through SecondFlowCollector,
 * ThirdFlowCollector and FirstFlowCollector in that launch order. create stores its first argument
 * in the scope field before invokeSuspend reads it, and invoke always goes through create to get a
 * fresh instance.
 */
package app.printing;

import com.cyrorio.cyravia.ui.document.PrintPreviewFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import results.ResultKt;
import scopes.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PrintPreviewObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PrintPreviewFragment fragment;

    public PrintPreviewObserver(PrintPreviewFragment printPreviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = printPreviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrintPreviewObserver printPreviewObserver = new PrintPreviewObserver(this.fragment, continuation);
        printPreviewObserver.scope = obj;
        return printPreviewObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke discards invokeSuspend's return value and yields Unit. Because the body only
        // launches children, it returns without waiting for them.
        PrintPreviewObserver printPreviewObserver = (PrintPreviewObserver) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        printPreviewObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PrintPreviewFragment printPreviewFragment = this.fragment;
        // The children run in this scope, so cancelling the scope stops all three collectors.
        CoroutineBuilders.launch(coroutineScope, null, (Function2) (s, c) -> new SecondFlowCollector(printPreviewFragment).collect((Continuation) c), 3);
        CoroutineBuilders.launch(coroutineScope, null, (Function2) (s, c) -> new ThirdFlowCollector(printPreviewFragment).collect((Continuation) c), 3);
        CoroutineBuilders.launch(coroutineScope, null, (Function2) (s, c) -> new FirstFlowCollector(printPreviewFragment).collect((Continuation) c), 3);
        return Unit.INSTANCE;
    }
}

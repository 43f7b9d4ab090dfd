/*
 * Coroutine body for FeedbackListFragment. invoke first goes through create, which builds a fresh
 * instance and stores the CoroutineScope argument in scope, and then runs invokeSuspend.
 * invokeSuspend passes that scope to H5.A_2.n once with a ListStateCollector and once with a
 * ListFlowCollector, then returns Unit without suspending.
 */
package app.feedback;

import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FeedbackLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read by invokeSuspend, so an instance must come from create, as
     * invoke arranges, before it runs.
     */
    public Object scope;
    public final FeedbackListFragment this$0;

    public FeedbackLoadCoroutine(FeedbackListFragment feedbackListFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = feedbackListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FeedbackLoadCoroutine feedbackLoadCoroutine = new FeedbackLoadCoroutine(this.this$0, continuation);
        feedbackLoadCoroutine.scope = obj;
        return feedbackLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedbackLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before either collector starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FeedbackListFragment feedbackListFragment = this.this$0;
        // 在同一作用域内并行启动两个收集协程
        H5.A_2.n(coroutineScope, null, new ListStateCollector(feedbackListFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new ListFlowCollector(feedbackListFragment, null), 3);
        return Unit.INSTANCE;
    }
}

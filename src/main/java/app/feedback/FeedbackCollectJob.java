/*
 * Suspend block that, once run in a coroutine scope, starts two concurrent coroutines for the
 * feedback fragment, a FeedbackStateCollector and a FeedbackFlowCollector, and returns without
 * awaiting either. Each invoke goes through create, which makes a fresh instance holding the
 * fragment and the scope; invokeSuspend then reads that scope from the field.
 */
package app.feedback;

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;

import app.kotlin.result.ResultKt;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FeedbackCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackFragment fragment;
    public Object scope;

    public FeedbackCollectJob(FeedbackFragment feedbackFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FeedbackCollectJob feedbackCollectJob = new FeedbackCollectJob(this.fragment, continuation);
        // invokeSuspend reads the scope from this field, so running the body on an instance not
        // made by create would find it null.
        feedbackCollectJob.scope = obj;
        return feedbackCollectJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedbackCollectJob feedbackCollectJob = (FeedbackCollectJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedbackCollectJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FeedbackFragment feedbackFragment = this.fragment;
        // Both launches go into the same scope, so neither collector blocks the other.
        CoroutineLauncher.launch$default(coroutineScope, null, new FeedbackStateCollector(feedbackFragment, null), 3);
        CoroutineLauncher.launch$default(coroutineScope, null, new FeedbackFlowCollector(feedbackFragment, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Builds a Function2 object that takes a CoroutineScope and passes that scope, together with a new
 * FeedbackDetailStateCollector for the same fragment, to H5.A_2.n. invoke first calls h to build a
 * fresh instance holding the scope, then runs l on that instance with Unit. Because of this order,
 * scope is set before l reads it.
 */
package app.feedback;

import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment;
import kotlin.Unit;

public final class FeedbackDetailCoroutine extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final FeedbackDetailFragment fragment;

    public FeedbackDetailCoroutine(FeedbackDetailFragment feedbackDetailFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = feedbackDetailFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        FeedbackDetailCoroutine feedbackDetailCoroutine = new FeedbackDetailCoroutine(this.fragment, continuation);
        feedbackDetailCoroutine.scope = obj;
        return feedbackDetailCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedbackDetailCoroutine feedbackDetailCoroutine = (FeedbackDetailCoroutine) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        feedbackDetailCoroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        // E.g_2.N receives the incoming result before anything else runs; l then returns Unit.
        E.g_2.N(obj);
        H5.A_2.n((kotlinx.coroutines.CoroutineScope) this.scope, null, new FeedbackDetailStateCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}

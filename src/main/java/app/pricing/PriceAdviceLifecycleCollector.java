/*
 * Hand-written coroutine state machine. When started, label 0 calls repeatOnLifecycle on the view
 * lifecycle and suspends. repeatOnLifecycle returns only once that lifecycle is destroyed;
 * resumption then enters label 1 and finishes with Unit.
 */
package app.pricing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs ObserveStateSuspend each time the fragment's view reaches STARTED, so the advice state and
 * the selection are collected only while the view is visible.
 */
public final class PriceAdviceLifecycleCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PriceAdviceFragment fragment;

    public int label;

    public PriceAdviceLifecycleCollector(PriceAdviceFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance, so label begins at 0.
        return new PriceAdviceLifecycleCollector(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PriceAdviceLifecycleCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // throwOnFailure rethrows an exception carried in result instead of continuing.
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension takes case 1 rather than
                // starting again.
                this.label = 1;
                if (RepeatOnLifecycleKt.repeatOnLifecycle(this.fragment.getViewLifecycleOwner(), Lifecycle.State.STARTED,
                        new ObserveStateSuspend(this.fragment, null), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the machine was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a rewarded-ad wait with the first outcome handed to it (RewardDispatcher's reward,
 * error and close events); later outcomes are dropped, since a continuation resumes only once.
 */
public final class ResumeOnceCallback implements Function1<Object, Unit> {
    public final CancellableContinuation<Object> continuation;
    public boolean resumed;

    public ResumeOnceCallback(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public Unit invoke(Object outcome) {
        if (!resumed) {
            resumed = true;
            if (continuation.isActive()) continuation.resumeWith(outcome);
        }
        return Unit.INSTANCE;
    }
}

package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl under the name its subclasses extend: resumeStep(result) is invokeSuspend. */
public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation completion) { super(completion); }

    public abstract Object resumeStep(Object result);

    @Override
    protected final Object invokeSuspend(Object result) { return resumeStep(result); }
}

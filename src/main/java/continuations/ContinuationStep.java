package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's {@link ContinuationImpl} under the name its subclasses extend (they override invokeSuspend itself). */
public abstract class ContinuationStep extends ContinuationImpl {
    public ContinuationStep(Continuation completion) { super(completion); }
}

package app.coroutines;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines' CancellableContinuationImpl with its (resumeMode, delegate) argument order, under the name its callers use. */
public class CancellableContinuationImpl extends kotlinx.coroutines.CancellableContinuationImpl {
    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}

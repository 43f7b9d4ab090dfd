package app.dispatch;

import kotlin.coroutines.Continuation;

/** kotlinx's resumeCancellableWith under the name its callers use; the public resumeWith does the resume. */
public final class ContinuationUtils {
    private ContinuationUtils() {}

    @SuppressWarnings("unchecked")
    public static void resumeCancellableWith(Object result, Continuation continuation) {
        continuation.resumeWith(result);
    }
}

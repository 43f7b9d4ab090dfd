package app.coroutine.intercept;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's intercepted() under the name its callers use. */
public final class InterceptUtils {
    private InterceptUtils() {}

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}

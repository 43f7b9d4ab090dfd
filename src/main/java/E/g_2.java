package E;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

/** A shrinker-merged class of library statics: Kotlin's ResultKt and CoroutineContext.plus. */
public final class g_2 {
    private g_2() {}

    public static void N(Object result) { ResultKt.throwOnFailure(result); }

    public static Object m(Throwable exception) { return ResultKt.createFailure(exception); }

    public static CoroutineContext B(CoroutineContext first, CoroutineContext second) { return first.plus(second); }
}

package result;

import kotlin.ResultKt;

/** Kotlin's ResultKt.throwOnFailure under the name its caller uses. */
public final class Results {
    private Results() {}

    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}

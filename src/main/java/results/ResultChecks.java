package results;

/** Kotlin's ResultKt under the name its callers use, with the real member names. */
public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}

package app.kotlin;

/** Kotlin's ResultKt under the name its callers use. The app's own member merged into it (colorize) is not here. */
public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}

package app.kotlin.result;

/** Kotlin's ResultKt under the name its callers use. The app's own member merged into it (getPhoneHistory) is not here. */
public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    public static Object createFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
}

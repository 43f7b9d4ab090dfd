package k5;

/** Kotlin's Result.exceptionOrNull on a boxed Result value, under the short name its callers use. */
public final class g_2 {
    private g_2() {}

    /** The failure's Throwable, or null when the value is a success. */
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}

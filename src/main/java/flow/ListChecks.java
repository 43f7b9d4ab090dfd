package flow;

/** Kotlin's CollectionsKt.throwIndexOverflow (an index past Int.MAX_VALUE in an indexed loop) under the name its callers use. */
public final class ListChecks {
    private ListChecks() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

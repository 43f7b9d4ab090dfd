package app.kotlin.collections;

/** Kotlin's Pair under the name its callers use: first and second. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

package k5;

/** Kotlin's Pair (a final class) under the short name its callers use; a and b are first and second. */
public final class e {
    public final Object a;
    public final Object b;

    public e(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public e(kotlin.Pair pair) { this(pair.getFirst(), pair.getSecond()); }

    public kotlin.Pair toPair() { return new kotlin.Pair(a, b); }
}

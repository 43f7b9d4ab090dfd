package app.kotlin.collections;

/** Kotlin's UNINITIALIZED_VALUE marker of its lazies (an internal object of the stdlib) under the name the lazies here read. */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {}
}

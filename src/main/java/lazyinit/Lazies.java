package lazyinit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import lazy.LazyValue;

/** Kotlin's {@code lazy(initializer)} (LazyKt.lazy, synchronized) under the name its callers use. */
public final class Lazies {
    private Lazies() {}

    public static LazyValue create(Function0 initializer) {
        Lazy lazy = LazyKt.lazy(initializer);
        return new LazyValue() {
            @Override public Object getValue() { return lazy.getValue(); }

            @Override public boolean isInitialized() { return lazy.isInitialized(); }
        };
    }
}

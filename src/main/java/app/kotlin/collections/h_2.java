package app.kotlin.collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy (SynchronizedLazyImpl, built by LazyKt.lazy) under the short name its caller constructs. */
public final class h_2 implements Lazy {
    private final Lazy lazy;

    public h_2(Function0 initializer) { lazy = LazyKt.lazy(initializer); }

    @Override public Object getValue() { return lazy.getValue(); }

    @Override public boolean isInitialized() { return lazy.isInitialized(); }
}

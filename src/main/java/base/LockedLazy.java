package base;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy (SynchronizedLazyImpl, built by LazyKt.lazy) under the name its caller constructs. */
public final class LockedLazy implements Lazy {
    private final Lazy lazy;

    public LockedLazy(Function0 initializer) { lazy = LazyKt.lazy(initializer); }

    @Override public Object getValue() { return lazy.getValue(); }

    @Override public boolean isInitialized() { return lazy.isInitialized(); }
}

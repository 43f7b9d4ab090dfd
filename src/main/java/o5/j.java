package o5;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's {@link EmptyCoroutineContext} under the short name its callers use: {@code a} is its INSTANCE. */
public final class j {
    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private j() {}
}

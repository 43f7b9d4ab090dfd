/*
 * Static adapters to kotlinx.coroutines builders that fill in Kotlin's default arguments from a
 * mask and turn a blocked thread's interruption into a coroutine cancellation.
 */
package H5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

/** kotlinx.coroutines' builders (launch, CoroutineScope(), runBlocking) under the short names their callers use. */
public final class A_2 {
    private A_2() {}

    /** launch(scope, context, block); mask bit 1 means "default context", as in Kotlin's launch$default. */
    public static Job n(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context counts like mask bit 1, e.g. mask 1 with any context gives
        // EmptyCoroutineContext; start is always DEFAULT, so the coroutine is scheduled at once.
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    public static ContextScope a(CoroutineContext context) { return (ContextScope) CoroutineScopeKt.CoroutineScope(context); }

    public static Object r(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before rethrowing, so callers up the stack still see the
            // interruption; the cause stays attached.
            Thread.currentThread().interrupt();
            throw new kotlinx.coroutines.JobCancellationException("runBlocking interrupted", e, null);
        }
    }
}

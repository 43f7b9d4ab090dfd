package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines' launch (and cancel of a context) under the name its callers use. */
public class CoroutineLauncher {
    protected CoroutineLauncher() {}

    /** launch(scope, context, block); mask bit 1 means "default context", as in Kotlin's launch$default. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return H5.A_2.n(scope, context, block, mask);
    }

    /** launch under the name of Kotlin's default-argument form. */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static void cancel(CoroutineContext context) { JobKt.cancel(context, null); }
}

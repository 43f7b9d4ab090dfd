package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** kotlinx.coroutines' launch and withContext under the name its callers use (see coroutines.CoroutineLauncher). */
public final class CoroutineBuilders extends coroutines.CoroutineLauncher {
    private CoroutineBuilders() {}

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }
}

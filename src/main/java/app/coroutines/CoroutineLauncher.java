package app.coroutines;

import app.dispatch.IoDispatcher;
import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' launch under the name its callers use (see coroutines.CoroutineLauncher); fromContext is CoroutineScope(context). */
public final class CoroutineLauncher extends coroutines.CoroutineLauncher {
    private CoroutineLauncher() {}

    public static IoDispatcher fromContext(CoroutineContext context) {
        return new IoDispatcher(context);
    }
}

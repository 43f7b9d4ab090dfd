package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** CoroutineScope(context) under the name its callers hold it (kotlinx's ContextScope is internal). */
public final class IoDispatcher implements CoroutineScope {
    public final CoroutineContext context;

    public IoDispatcher(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}

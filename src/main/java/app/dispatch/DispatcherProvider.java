package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers.IO under the name its callers read (DispatcherProvider.instance.io). */
public final class DispatcherProvider {
    public static final DispatcherProvider instance = new DispatcherProvider();

    public final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatcherProvider() {}
}

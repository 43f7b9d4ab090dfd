package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher of the scopes StockDialogs makes for a dialog, under the name its callers read
 * (DispatcherProvider.instance.io): both callers (the shelf-life monitor list, the tutorial overlay) touch views, so
 * it is the main thread's.
 */
public final class DispatcherProvider {
    public static final DispatcherProvider instance = new DispatcherProvider();

    public final CoroutineDispatcher io = Dispatchers.getMain();

    private DispatcherProvider() {}
}

package H5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/** kotlinx.coroutines' Dispatchers under the short names their callers use: a is Default, b is IO. */
public final class H_2 {
    public static final DefaultScheduler a = (DefaultScheduler) Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private H_2() {}
}

package app.coroutines;

import app.coroutine.core.DispatcherRef;

/** kotlinx's Dispatchers object under the name its callers read: dispatcher is Dispatchers.Default. */
public final class DispatcherHolder {
    public static final DispatcherRef dispatcher = new DispatcherRef(kotlinx.coroutines.Dispatchers.getDefault());

    private DispatcherHolder() {}
}

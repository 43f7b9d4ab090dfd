package app.coroutine.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher as its callers hold it. */
public final class DispatcherRef {
    public final CoroutineDispatcher dispatcher;

    public DispatcherRef(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}

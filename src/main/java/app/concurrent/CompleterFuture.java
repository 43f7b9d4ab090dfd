package app.concurrent;

import androidx.work.impl.utils.futures.AbstractFuture;

/** WorkManager's SettableFuture (androidx.work.impl.utils.futures) under the name BackgroundJob completes: set and setException made public. */
public final class CompleterFuture<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) { return super.set(value); }

    @Override
    public boolean setException(Throwable throwable) { return super.setException(throwable); }
}

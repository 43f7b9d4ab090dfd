/*
 * Wraps a Guava ListenableFuture by delegation. Each of the six interface methods calls the same
 * method on the wrapped future and returns its result or exception unchanged, so completion,
 * cancellation and listeners all belong to that one future.
 */
package app.work;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Guava's ListenableFuture under the name its callers use: forwards every call to the future it wraps. */
public final class FutureResult<V> implements ListenableFuture<V> {
    /**
     * Public, so callers can also reach the wrapped future directly; the constructor does not
     * check it, so a null fails only at the first forwarded call.
     */
    public final ListenableFuture<V> future;

    public FutureResult(ListenableFuture<V> future) { this.future = future; }

    @Override public void addListener(Runnable listener, Executor executor) { future.addListener(listener, executor); }
    @Override public boolean cancel(boolean mayInterruptIfRunning) { return future.cancel(mayInterruptIfRunning); }
    @Override public boolean isCancelled() { return future.isCancelled(); }
    @Override public boolean isDone() { return future.isDone(); }
    @Override public V get() throws InterruptedException, ExecutionException { return future.get(); }
    @Override public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException { return future.get(timeout, unit); }
}

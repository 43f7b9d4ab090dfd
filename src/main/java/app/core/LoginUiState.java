package app.core;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.concurrent.ScopeHolder;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/**
 * Hands a surface list future on to the caller's future: its result or failure passes through, and cancelling the
 * caller's future cancels it. surfaces is the list of deferrable surfaces the future was built from.
 */
public final class LoginUiState implements CallbackToFutureAdapter.Resolver<List<Object>> {
    public final ListenableFuture<List<Object>> future;
    public final ScopeHolder executor;
    public final List surfaces;

    public LoginUiState(ListenableFuture<List<Object>> future, ScopeHolder executor, List surfaces) {
        this.future = future;
        this.executor = executor;
        this.surfaces = surfaces;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<List<Object>> completer) {
        completer.addCancellationListener(() -> future.cancel(true), executor);
        Futures.propagate(future, completer);
        return "surfaceList " + surfaces;
    }
}

/*
 * Races the merger's future against a one-shot timer for CallbackToFutureAdapter. The timer, the
 * merge callback and the outer cancellation listener all run on scheduler. Whichever reaches
 * completer first decides the result, since a Completer ignores later set calls. Cancelling the
 * outer future also cancels the merge.
 */
package app.flowbuilder;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.concurrent.SessionConfig;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completes with the merged list, or fails with a TimeoutException when it is not done within timeoutMillis; a
 * failed merge completes with an empty list.
 */
public final class TimeoutFlow implements CallbackToFutureAdapter.Resolver<List<Object>> {
    public final FlowMerger merger;
    public final SessionConfig scheduler;
    public final long timeoutMillis;

    public TimeoutFlow(FlowMerger merger, SessionConfig scheduler, long timeoutMillis) {
        this.merger = merger;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<List<Object>> completer) {
        ListenableFuture<List<Object>> future = merger.future;
        // Fires once after timeoutMillis; the isDone check makes a late firing do nothing when the
        // merge has already settled.
        ScheduledFuture<?> timeout = scheduler.schedule(() -> {
            if (!future.isDone()) {
                completer.setException(new TimeoutException("Cannot complete surfaceList within " + timeoutMillis));
                // This cancel triggers onFailure, but its empty-list set is ignored because the
                // completer has already failed.
                future.cancel(true);
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
        completer.addCancellationListener(() -> future.cancel(true), scheduler);
        Futures.addCallback(future, new FutureCallback<List<Object>>() {
            @Override
            public void onSuccess(List<Object> result) {
                // Hands out a fresh ArrayList, so later changes to the merger's own list do not
                // reach the caller.
                completer.set(new ArrayList<>(result));
                timeout.cancel(true);
            }

            @Override
            public void onFailure(Throwable t) {
                completer.set(Collections.emptyList());
                timeout.cancel(true);
            }
        }, scheduler);
        // Debug tag that the adapter shows in the outer future's toString.
        return "surfaceList";
    }
}

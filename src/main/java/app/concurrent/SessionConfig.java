/*
 * Wraps one Handler in a CameraX scheduled executor service, so that immediate execute calls and
 * delayed schedule calls both post their work to that handler's thread.
 */
package app.concurrent;

import android.os.Handler;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** CameraX's handler-backed scheduled executor (the main thread's, from StockDialogs.getMainExecutor). */
public final class SessionConfig implements Executor {
    public final ScheduledExecutorService executor;

    public SessionConfig(Handler handler) {
        this.executor = CameraXExecutors.newHandlerExecutor(handler);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    /**
     * The delay is read in the given unit: 500 with MILLISECONDS runs the command about half a
     * second later on the handler's thread. The returned future can cancel it before then.
     */
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return executor.schedule(command, delay, unit);
    }
}

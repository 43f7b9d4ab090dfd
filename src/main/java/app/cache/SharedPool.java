package app.cache;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.Executor;

/** CameraX's shared IO executor under the name its callers use. */
public final class SharedPool implements Executor {
    public static volatile SharedPool instance;

    public SharedPool(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        CameraXExecutors.ioExecutor().execute(command);
    }
}

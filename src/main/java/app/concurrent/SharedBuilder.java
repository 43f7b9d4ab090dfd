package app.concurrent;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.Executor;

/** CameraX's shared high-priority executor under the name its callers use. */
public final class SharedBuilder implements Executor {
    public static volatile SharedBuilder instance;

    public SharedBuilder(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        CameraXExecutors.highPriorityExecutor().execute(command);
    }
}

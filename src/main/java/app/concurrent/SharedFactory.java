package app.concurrent;

import executors.AppExecutor;

/** CameraX's direct executor under the name its callers use: runs each task at once on the calling thread. */
public final class SharedFactory extends AppExecutor {
    public static volatile SharedFactory instance;

    public SharedFactory(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

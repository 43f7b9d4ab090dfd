package executors;

import java.util.concurrent.Executor;

/** The executor type that the camera helpers hand futures' listeners to (CameraX's executors under one name). */
public abstract class AppExecutor implements Executor {
}

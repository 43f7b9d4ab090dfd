package app.concurrent;

import java.util.concurrent.Executor;

/** The executor that a surface list future's callbacks run on (CameraX's sequential executor role). */
public final class ScopeHolder implements Executor {
    public final Executor executor;

    public ScopeHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}

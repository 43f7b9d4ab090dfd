package app.common;

import androidx.work.impl.foreground.ForegroundProcessor;

import app.constraints.WorkConstraints;

/** WorkManager's ForegroundProcessor under the name BackgroundJob starts a worker in the foreground through. */
public final class ListenerRegistry {
    public final ForegroundProcessor processor;

    public ListenerRegistry(ForegroundProcessor processor) { this.processor = processor; }

    public void startForeground(String workSpecId, WorkConstraints info) { processor.startForeground(workSpecId, info.info); }
}

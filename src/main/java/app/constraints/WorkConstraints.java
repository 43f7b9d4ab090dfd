package app.constraints;

import androidx.work.ForegroundInfo;

/** WorkManager's ForegroundInfo (notification id, notification, service type) under the name BackgroundJob hands on. */
public final class WorkConstraints {
    public final ForegroundInfo info;

    public WorkConstraints(ForegroundInfo info) { this.info = info; }
}

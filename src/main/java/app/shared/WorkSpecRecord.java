package app.shared;

import androidx.work.impl.model.WorkSpec;

/**
 * WorkManager's WorkSpec as BackgroundJob reads it: state is the WorkInfo.State numbered from 1, the numbering
 * app.di.WorkerUtils.isRetryableStatus takes (3 SUCCEEDED, 4 FAILED, 6 CANCELLED: the finished states).
 */
public final class WorkSpecRecord {
    public final WorkSpec spec;
    public final int state;

    public WorkSpecRecord(WorkSpec spec) {
        this.spec = spec;
        this.state = spec.state.ordinal() + 1;
    }
}

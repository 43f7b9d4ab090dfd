package app.coroutines;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** A fresh Job(), as kotlinx's JobImpl is built by its callers (new JobHolder()). */
public final class JobHolder {
    public final CompletableJob job = JobKt.Job(null);
}

/*
 * Static bridge from a WorkSpecRecord to WorkManager's generational id: it unwraps the record's
 * spec field and passes it to WorkSpecKt.
 */
package app.result;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import app.shared.WorkSpecRecord;

/** WorkManager's WorkSpecKt under the name BackgroundJob calls. */
public final class WorkSpecIds {
    private WorkSpecIds() {}

    public static WorkGenerationalId generationalId(WorkSpecRecord workSpec) { return WorkSpecKt.generationalId(workSpec.spec); }
}

package app.worker;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.WorkForegroundUpdater;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.common.ListenerRegistry;
import app.shared.WorkSpecRecord;

/**
 * WorkManager's WorkForegroundUpdater under the name BackgroundJob reads: the library keeps its spec DAO and
 * foreground processor package-private, so this holds them as the fields BackgroundJob reads.
 */
public class WorkerEnvironment extends WorkForegroundUpdater {
    public final Specs workSpecDao;
    public final ListenerRegistry foregroundProcessor;

    public WorkerEnvironment(WorkDatabase database, ForegroundProcessor processor, TaskExecutor executor) {
        super(database, processor, executor);
        this.workSpecDao = new Specs(database.workSpecDao());
        this.foregroundProcessor = new ListenerRegistry(processor);
    }

    /** The spec DAO, its specs read as WorkSpecRecord. */
    public static final class Specs {
        public final WorkSpecDao dao;

        public Specs(WorkSpecDao dao) { this.dao = dao; }

        public WorkSpecRecord getWorkSpec(String id) {
            WorkSpec spec = dao.getWorkSpec(id);
            return spec == null ? null : new WorkSpecRecord(spec);
        }
    }
}

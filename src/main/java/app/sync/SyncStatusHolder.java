/*
 * Publishes syncState, which is built from the tracker's running flag and last-run time, the
 * queue's pending count and a PendingStateLambda, and is seeded with a state computed from the
 * current flag and the session.
 */
package app.sync;

import K5.Y_2;

import app.data.SessionStore;
import app.database.migration.SyncQueueDao;
import kotlinx.coroutines.CoroutineScope;

/**
 * 可观察的同步状态，由运行状态与待同步数量组合而成。
 */
public final class SyncStatusHolder {

    public final SessionStore session;

    public final K5.I_2 syncState;

    public SyncStatusHolder(SessionStore session, SyncQueueDao syncQueueDao, RunTracker activity, CoroutineScope scope) {
        this.session = session;
        K5.I_2 running = activity.running;
        K5.D_2 combined = K5.N_2.f(running, activity.lastRunAt, syncQueueDao.observePendingCount(), new PendingStateLambda(this, null));
        Y_2 started = new Y_2();
        boolean isRunning = (Boolean) running.a.getValue();
        long lastSyncAt = session.getLastSyncSuccessAt();
        // The seed follows the lambda's rules without the pending case, so it is INITIAL, RUNNING
        // or IDLE, never a PendingCount.
        this.syncState = K5.N_2.o(combined, scope, started, isRunning && lastSyncAt <= 0L ? SyncState.INITIAL.INSTANCE : isRunning ? SyncState.RUNNING.INSTANCE : SyncState.IDLE.INSTANCE);
    }
}

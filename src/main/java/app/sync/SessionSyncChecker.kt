/*
 * Runs an expedited sync, waits up to 30 seconds, and reports true only if it succeeded and
 * advanced the last-success timestamp.
 */
package app.sync

import app.data.SessionStore

class SessionSyncChecker(
    private val scheduler: SyncScheduler,
    private val session: SessionStore
) {
    suspend fun waitForSessionChange(): Boolean {
        val latestSyncAt = session.getLastSyncSuccessAt()
        val success = scheduler.awaitSyncDrained(30_000L) &&
            session.getLastSyncSuccessAt() > latestSyncAt
        return success
    }
}

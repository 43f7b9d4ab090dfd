package app.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyrorio.cyravia.data.sync.SyncPushWorker
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class SyncScheduler(
    @JvmField val context: Context
) {
    private val appContext = context

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    suspend fun awaitSyncDrained(timeoutMillis: Long): Boolean {
        val workManager = WorkManager.getInstance(appContext)
        var knownLatestId: UUID? = null
        // Captured before enqueueing, so a run that finished earlier is not taken as this call's
        // result.
        knownLatestId = workManager.getWorkInfosForUniqueWorkFlow("sync_expedite").first().firstOrNull()?.id

        // REPLACE gives the unique work a new id, which the loop tells apart from knownLatestId.
        enqueueExpediteSync()
        val deadline = System.currentTimeMillis() + timeoutMillis

        // Wait until a run newer than the one seen before enqueueing reaches a final state
        while (System.currentTimeMillis() < deadline) {
            val currentInfo = workManager.getWorkInfosForUniqueWorkFlow("sync_expedite").first().firstOrNull()
            if (currentInfo != null && currentInfo.id != knownLatestId) {
                // Only terminal states end the wait. ENQUEUED, RUNNING and BLOCKED keep polling
                // every 300 ms.
                when (currentInfo.state) {
                    WorkInfo.State.SUCCEEDED -> return true
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED -> return false
                    else -> delay(300)
                }
            } else {
                delay(300)
            }
        }

        // The deadline passed with no terminal state, for example while the network constraint is
        // unmet.
        return false
    }

    fun enqueueExpediteSync() {
        val request = OneTimeWorkRequestBuilder<SyncPushWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // REPLACE cancels any unfinished "sync_expedite" run, so at most one expedite run is
        // pending.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork("sync_expedite", ExistingWorkPolicy.REPLACE, request)
    }

    /** Called once the app may sync (after privacy consent): pushes what is pending right away. */
    fun start() = enqueueExpediteSync()

    /** Manual "sync now" (Mine, Home notice, stocktake confirm, ledger). */
    fun requestSync() = enqueueExpediteSync()

    /** After a store switch: resync for the new store. */
    fun scheduleSync() = enqueueExpediteSync()

    /** On logout or withdrawn consent: stops the periodic and the pending expedited sync. */
    fun cancelSync() {
        val workManager = WorkManager.getInstance(appContext)
        workManager.cancelUniqueWork("sync_push")
        workManager.cancelUniqueWork("sync_expedite")
    }
}

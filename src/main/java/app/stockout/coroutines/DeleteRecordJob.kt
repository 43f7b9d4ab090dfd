/*
 * Removes one scanned stock-out record by id inside a single Room transaction, so the removal
 * commits whole or not at all, and wraps that call as a suspend lambda object for a launcher.
 */
package app.stockout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.account2.StockOutItemRemovalJob
import androidx.room.withTransaction

internal suspend fun StockOutScanViewModel.deleteRecordJob(recordId: Long) {
    val repo = database
    repo.database.withTransaction { StockOutItemRemovalJob(repo, recordId).run() }
}

/** [deleteRecordJob] as the confirmed delete of a scanned line launches it (DeferredActionRunner kind 12). */
class DeleteRecordJob(
    private val viewModel: StockOutScanViewModel,
    private val recordId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteRecordJob(recordId)
}

/*
 * Runs one of three suspending actions against target, chosen by kind, with key as the only
 * numeric argument. Kind 0 runs two product-group update tasks, kind 1 runs a sync, and any other
 * kind fetches feedback. target is cast to the type its branch expects.
 */
package app.account2

import app.database.migration.ProductFieldUpdateTask
import app.stocktake2.FeedbackRepository
import app.sync.SyncManager

class DispatchJob(
    private val kind: Int,
    private val target: Any,
    private val key: Long,
) {
    // Args: kind, target, key
    // 0 -> product group updates, 1 -> sync, else feedback lookup by id
    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                val repo = target as StockRepository
                // Task variant 1 runs before variant 0, each in its own transaction and with the
                // same key. If the first throws, the second never runs.
                repo.productGroupDao.runInTransactionSuspend(
                    ProductFieldUpdateTask(1, key, repo.productGroupDao)
                )
                repo.productGroupDao.runInTransactionSuspend(
                    ProductFieldUpdateTask(0, key, repo.productGroupDao)
                )
                return Unit
            }
            1 -> {
                val m = target as SyncManager
                return m.runSync(key)
            }
            else -> {
                val r = target as FeedbackRepository
                return r.api.getFeedback(key)
            }
        }
    }
}

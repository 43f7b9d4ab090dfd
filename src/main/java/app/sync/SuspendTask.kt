/*
 * Wraps two suspend calls: a change pull made while holding the puller's mutex, so pulls through
 * here run one at a time, and a stocktake listing.
 */
package app.sync

import app.stocktake2.StocktakeRepository
import kotlinx.coroutines.sync.withLock

suspend fun pullChangesTask(puller: SyncPuller, since: Long): PullSummary {
    return puller.mutex.withLock {
        puller.pullChanges(since)
    }
}

suspend fun listStocktakesTask(repository: StocktakeRepository, storeId: Long, limit: Long, from: Long?, to: Long?): Any? {
    return repository.api.listStocktakes(storeId, limit, from, to)
}

/*
 * Runs a StockInRollbackJob with the given cutoff and force flag against the view model's
 * repository database.
 */
package app.allrecords

import app.account2.StockInRollbackJob
import androidx.room.withTransaction

class AllRecordsDeleteJob(
    private val owner: AllRecordsViewModel,
    private val olderThan: Long,
    private val force: Boolean
) {
    suspend fun delete() {
        val database =
            owner.repository.database
        // withTransaction on the inner Room database commits the job's writes together, or rolls
        // them all back if it throws.
        database.database.withTransaction { StockInRollbackJob(database, olderThan, force).invokeSuspend() }
    }
}

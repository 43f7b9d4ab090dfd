/*
 * Discards the stocktake draft by running two transactions on the draft DAO, with arguments 0 and
 * then 1.
 */
package app.account2

import app.database.migration.*

class StocktakeDraftDiscardJob(private val mode: Int, private val draftService: StocktakeDraftQueries) {
    suspend fun run() {
        if (mode == 0) {
                val latestDraft = draftService.draftDao.getFirstDraft() ?: return
                // In mode 0, a missing draft ends the run and a CONFIRMED_LOCKED draft throws
                // before anything is written; other modes skip both checks.
                if (latestDraft.status == "CONFIRMED_LOCKED") {
                    throw IllegalStateException("已确认锁定的盘点单不可直接放弃（等待上报，蓝本 R13）")
                }
            runTransactionSuspend(draftService.draftDao.database, TransactionCallable(0, draftService.draftDao))
            runTransactionSuspend(draftService.draftDao.database, TransactionCallable(1, draftService.draftDao))
        } else {
            runTransactionSuspend(draftService.draftDao.database, TransactionCallable(0, draftService.draftDao))
            runTransactionSuspend(draftService.draftDao.database, TransactionCallable(1, draftService.draftDao))
        }
    }
}

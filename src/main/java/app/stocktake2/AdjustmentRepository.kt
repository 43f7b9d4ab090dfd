/*
 * Wraps the remote stock-adjustment listing call: a loaded page becomes a StockLedgerPage of
 * StockLedgerEntry rows, a business error passes through unchanged, and every other outcome
 * becomes EmptyEvent.
 */
package app.stocktake2

import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.PageLoadedEvent
import app.auth.Result as RemoteResult
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope

class AdjustmentRepository(private val api: CyraViaApi) {

    suspend fun fetchPage(
        barcode: String,
        startMillis: Long,
        endMillis: Long,
        cursorMillis: Long?,
        cursorId: Long?,
        pageSize: Long,
    ): RemoteResult<StockLedgerPage> {
        // Null cursor values are forwarded as given; the returned page carries nextBeforeMs and
        // nextBeforeId alongside hasMore.
        val result = requestEnvelope {
            api.listStockAdjustments(barcode, startMillis, endMillis, cursorMillis, cursorId, pageSize)
        }
        return when (result) {
            is PageLoadedEvent -> {
                val page = result.data
                PageLoadedEvent(
                    StockLedgerPage(
                        ArrayList<Any?>(page.list.map {
                            StockLedgerEntry(it.id, it.barcode, it.productName, it.delta, it.beforeQty, it.afterQty,
                                it.sourceType, it.reason, it.remark, it.operatorName, it.createdAtMs, it.batchKey, 1)
                        }),
                        page.total, page.hasMore, page.nextBeforeMs, page.nextBeforeId, page.pageSize,
                    )
                )
            }
            is BizError -> result
            else -> EmptyEvent
        }
    }
}

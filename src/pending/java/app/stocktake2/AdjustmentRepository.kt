package app.stocktake2

import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.PageLoadedEvent
import app.auth.RemoteResult
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope

class AdjustmentRepository(private val api: CyraViaApi) {

    /**
     * The next page's cursor comes back as nextBeforeMillis and nextBeforeId, passed through
     * without changes. Both are null when the first page is requested.
     */
    suspend fun fetchPage(
        barcode: String,
        startMillis: Long,
        endMillis: Long,
        cursorMillis: Long?,
        cursorId: Long?,
        pageSize: Long,
    ): RemoteResult<StockLedgerPage> {
        val result = requestEnvelope {
            api.listStockAdjustments(
                barcode = barcode,
                startAtMillis = startMillis,
                endAtMillis = endMillis,
                cursorMillis = cursorMillis,
                cursorId = cursorId,
                pageSize = pageSize,
            )
        }
        // Only a loaded page is converted from the API model. BizError and EmptyEvent pass through
        // as they are.
        return when (result) {
            is PageLoadedEvent -> {
                val page = result.data
                PageLoadedEvent(
                    StockLedgerPage(
                        list = page.list.map {
                            StockLedgerEntry(
                                id = it.id,
                                barcode = it.barcode,
                                productName = it.productName,
                                delta = it.delta,
                                beforeQty = it.beforeQty,
                                afterQty = it.afterQty,
                                sourceType = it.sourceType,
                                reason = it.reason,
                                remark = it.remark,
                                operatorName = it.operatorName,
                                createdAtMillis = it.createdAtMs,
                                batchKey = it.batchKey,
                                1,
                            )
                        },
                        total = page.total,
                        hasMore = page.hasMore,
                        nextBeforeMillis = page.nextBeforeMs,
                        nextBeforeId = page.nextBeforeId,
                        pageSize = page.pageSize,
                    )
                )
            }
            is BizError -> result
            EmptyEvent -> EmptyEvent
        }
    }
}

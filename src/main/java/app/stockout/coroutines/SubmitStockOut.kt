/*
 * Submits a stock-out for one order. run passes the order id, the current recordIdState value and
 * the retry flag to scanOut. A null result emits a rejection string id on refreshEvents. Otherwise
 * the returned id is stored and the order id is emitted on eventChannel.
 */
package app.stockout.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.account2.ScanOutContinuation
import com.cyrorio.cyravia.R

class SubmitStockOut(
    private val viewModel: StockOutScanViewModel,
    private val orderId: String,
    private val isRetry: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** The over-stock confirm's launch form (DeferredActionRunner kind 13). */
    constructor(viewModel: StockOutScanViewModel, orderId: String, isRetry: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, orderId, isRetry)

    /**
     * As a suspend function type, an instance can be passed wherever a CoroutineScope block is
     * expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val remainId = viewModel.recordIdState
        val result = ScanOutContinuation(viewModel.database).scanOut(orderId, remainId.value as Long?, isRetry)
        if (result == null) {
            viewModel.refreshEvents.tryEmit(R.string.stock_out_rejected)
            return
        }
        // Storing the returned id means the next submit passes it to scanOut as the remaining
        // record.
        remainId.value = result
        viewModel.eventChannel.tryEmit(orderId)
    }
}

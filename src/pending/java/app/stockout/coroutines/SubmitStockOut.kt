package app.stockout.coroutines

import com.cyrorio.cyravia.R

class SubmitStockOut(
    private val viewModel: StockOutScanViewModel,
    private val orderId: String,
    private val isRetry: Boolean,
) {
    suspend fun run() {
        val remainId = viewModel.remainId
        val result = viewModel.stockRepository.finishStockOut(orderId, remainId.value, isRetry)
        // A null result means rejection: remainId keeps its old value and no finished event is
        // sent.
        if (result == null) {
            viewModel.messageEvent.tryEmit(R.string.stock_out_rejected)
            return
        }
        remainId.value = result
        viewModel.finishedEvent.tryEmit(orderId)
    }
}

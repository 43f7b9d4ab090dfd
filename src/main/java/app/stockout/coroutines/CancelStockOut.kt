package app.stockout.coroutines

class CancelStockOut(
    private val viewModel: StockOutScanViewModel,
    private val remainId: Long,
) {
    suspend fun run() {
        // Cancels by the remainId given at construction; this job changes no view model state.
        viewModel.database.cancelStockOut(remainId)
    }
}

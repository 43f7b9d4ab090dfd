package app.stocktake

import app.stocktake2.CheckFailed
import app.stocktake2.NothingToConfirm
import app.stocktake2.PreviewReady
import app.stocktake2.StocktakeConfirmPlan

/**
 * Runs stocktake confirmation: readiness check, busy reset, timestamp, and verification dispatch.
 * Suspending body of [StocktakeViewModel] confirm coroutine.
 */
internal suspend fun runConfirmStocktake(
    viewModel: StocktakeViewModel,
    action: StocktakeConfirmPlan,
) {
    val useCase = viewModel.confirmUseCase
    val busy = viewModel._busy
    val events = viewModel._events
    busy.value = true
    // Any exception from the check becomes CheckFailed, so busy is cleared below on every outcome.
    val outcome = runCatching { useCase.checkDraftReady(action) }
    val initial = outcome.getOrElse { CheckFailed }
    busy.value = false
    // The timestamp is refreshed after every check, failed ones included.
    viewModel._lastUpdated.value = System.currentTimeMillis()
    when (initial) {
        is PreviewReady -> {
            // An empty map means counts were never loaded, so no stock-change comparison is made.
            if (viewModel.expectedCounts.isNotEmpty()) {
                // Book quantities that no longer match the counts loaded at start are reported once
                initial.preview.rows.firstOrNull { row ->
                    val pid = (row as app.stocktake2.StocktakeConfirmRow).productId ?: return@firstOrNull false
                    val expected = viewModel.expectedCounts[pid]
                    expected != null && expected != row.bookQty
                }?.let {
                    // tryEmit never suspends; with no collector the event is lost, as the flow
                    // keeps no replay.
                    events.tryEmit(ConfirmBookChanged)
                }
            }
            viewModel._warning.value = initial.preview
        }
        CheckFailed -> events.tryEmit(ConfirmNotReady)
        NothingToConfirm -> events.tryEmit(ConfirmNotReady)
    }
}

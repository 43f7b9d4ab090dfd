/*
 * Submits a stocktake draft with the given plan while the view model is marked busy. It then turns
 * the result into view model state and a one-shot event. A thrown error is handled like a failed
 * report with zero rows applied, and busy is cleared after the outcome is handled.
 */
package app.stocktake

import app.stocktake2.StocktakeConfirmPlan
import app.stocktake2.StocktakeConfirmPreview
import app.stocktake2.StocktakeResult.NothingToSubmit as StocktakeNoPlan
import app.stocktake2.ReportFailed as StocktakePartial
import app.stocktake2.StocktakeSuccess as StocktakeSubmitted
import app.stocktake2.StocktakeConfirmRow

suspend fun LoadHistoryPageJob(
    viewModel: StocktakeViewModel,
    preview: StocktakeConfirmPreview,
    plan: StocktakeConfirmPlan,
) {
    viewModel._busy.value = true
    val submitted = runCatching { viewModel.confirmUseCase.submitDraft(viewModel.draftId, plan) }
        .getOrElse { StocktakePartial(0, it.message) }
    when (submitted) {
        is StocktakeSubmitted -> {
            viewModel._warning.value = null
            // Only the confirm rows marked applied are kept. An empty result is stored as null, so
            // nothing is queued for clearing.
            val applied = preview.rows.filterIsInstance<StocktakeConfirmRow>().filter { it.applied }
            viewModel.pendingClear.value = applied.ifEmpty { null }
            viewModel._events.tryEmit(ConfirmSuccess(submitted.appliedCount))
        }
        is StocktakePartial -> {
            viewModel._events.tryEmit(
                ConfirmReportFailed(submitted.appliedCount),
            )
        }
        StocktakeNoPlan -> {
            viewModel._warning.value = null
            viewModel._events.tryEmit(ConfirmNotReady)
        }
    }
    viewModel._busy.value = false
}

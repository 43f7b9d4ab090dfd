package app.stocktake

import app.stocktake2.StocktakeConfirmPlan
import app.stocktake2.StocktakeConfirmPreview
import app.stocktake2.StocktakeNoPlan
import app.stocktake2.StocktakePartial
import app.stocktake2.StocktakeSubmitted

private suspend fun LoadHistoryPageJob(
    viewModel: StocktakeViewModel,
    preview: StocktakeConfirmPreview,
    plan: StocktakeConfirmPlan,
) {
    viewModel.confirming.value = true
    val submitted = runCatching { viewModel.confirmUseCase.submit(viewModel.stocktakeId, plan) }
        .getOrElse { StocktakePartial(0, it.message) }
    when (submitted) {
        is StocktakeSubmitted -> {
            viewModel.submitWarning.value = null
            val applied = preview.plan.filter { it.applied }
            // Use null rather than an empty list when no rows were applied.
            viewModel.pendingClear.value = applied.ifEmpty { null }
            viewModel.events.tryEmit(ConfirmSubmitted(appliedCount = submitted.appliedCount))
        }
        is StocktakePartial -> {
            // A partial result leaves any existing submitWarning in place.
            viewModel.events.tryEmit(
                ConfirmPartial(appliedCount = submitted.appliedCount),
            )
        }
        StocktakeNoPlan -> {
            viewModel.submitWarning.value = null
            viewModel.events.tryEmit(NoRowsToSubmit)
        }
    }
    viewModel.confirming.value = false
}

package app.result.jobs

import com.cyrorio.cyravia.ui.result.ResultFragment

suspend fun resultHourlyJob(fragment: ResultFragment, views: ResultViews) {
    // Every history emission is handed straight to the views, with no filtering.
    fragment.viewModel.historyState.collect { groups ->
        views.showProductHistory(groups)
    }
}

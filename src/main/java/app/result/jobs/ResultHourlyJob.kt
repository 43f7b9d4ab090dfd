/*
 * Feeds each historyState value into the adapter through a collector tagged 0.
 */
package app.result.jobs

import com.cyrorio.cyravia.ui.result.ResultFragment

suspend fun resultHourlyJob(fragment: ResultFragment, views: ResultAdapter) {
    fragment.viewModel.historyState.collect(ResultTagCollector(views, 0))
}

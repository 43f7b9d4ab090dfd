/*
 * Feeds each lookupState value into the adapter through a collector tagged 1.
 */
package app.result.jobs

import com.cyrorio.cyravia.ui.result.ResultFragment

suspend fun resultDailyJob(fragment: ResultFragment, views: ResultAdapter) {
    fragment.viewModel.lookupState.collect(ResultTagCollector(views, 1))
}

/*
 * Renders every record detail the view model emits and suspends while collecting.
 */
package app.result.jobs

import com.cyrorio.cyravia.ui.result.ResultFragment

suspend fun resultLoadJob(fragment: ResultFragment) {
    val viewModel = fragment.viewModel

    viewModel.recordItems.collect { detail ->
        fragment.renderRecordDetail(detail)
    }
}

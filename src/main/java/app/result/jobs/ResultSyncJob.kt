/*
 * Renders each emitted summary list into the adapter through the fragment.
 */
package app.result.jobs

import com.cyrorio.cyravia.ui.result.ResultFragment

suspend fun resultSyncJob(fragment: ResultFragment, views: ResultAdapter) {
    fragment.viewModel.summaryState.collect { items ->
        fragment.renderSummary(items, views)
    }
}

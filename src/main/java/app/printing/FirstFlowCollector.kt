/*
 * Feeds previewFlow into a PrintPreviewCollector tagged 0; collect suspends until the flow ends or
 * is cancelled.
 */
package app.printing

import com.cyrorio.cyravia.ui.document.PrintPreviewFragment

class FirstFlowCollector(private val fragment: PrintPreviewFragment) {
    suspend fun collect() {
        fragment.viewModel.previewFlow.collect(PrintPreviewCollector(fragment, 0))
    }
}

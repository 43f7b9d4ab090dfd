/*
 * Feeds documentFlow into a PrintPreviewCollector tagged 1; collect suspends until the flow ends
 * or is cancelled.
 */
package app.printing

import com.cyrorio.cyravia.ui.document.PrintPreviewFragment

class SecondFlowCollector(private val fragment: PrintPreviewFragment) {
    suspend fun collect() {
        fragment.viewModel.documentFlow.collect(PrintPreviewCollector(fragment, 1))
    }
}

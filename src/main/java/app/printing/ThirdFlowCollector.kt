/*
 * Feeds loadingFlow into a PrintPreviewCollector tagged 2; collect suspends until the flow ends or
 * is cancelled.
 */
package app.printing

import com.cyrorio.cyravia.ui.document.PrintPreviewFragment

class ThirdFlowCollector(private val fragment: PrintPreviewFragment) {
    suspend fun collect() {
        fragment.viewModel.loadingFlow.collect(PrintPreviewCollector(fragment, 2))
    }
}

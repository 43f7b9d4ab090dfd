/*
 * Hands each summaryFlow value to ImageAnalysisUseCase built with argument 3.
 */
package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.InventoryFragment

suspend fun observeSummaryFlow(fragment: InventoryFragment) {
    fragment.getViewModel().summaryFlow.collect(ImageAnalysisUseCase(fragment, 3))
}

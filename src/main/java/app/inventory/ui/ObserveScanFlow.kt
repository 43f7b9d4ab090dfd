/*
 * Hands each scanFlow value to ImageAnalysisUseCase built with argument 0.
 */
package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.InventoryFragment

suspend fun observeScanFlow(fragment: InventoryFragment) {
    fragment.getViewModel().scanFlow.collect(ImageAnalysisUseCase(fragment, 0))
}

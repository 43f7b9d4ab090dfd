/*
 * Hands each statusFlow value to ImageAnalysisUseCase built with argument 2.
 */
package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.InventoryFragment

suspend fun observeStatusFlow(fragment: InventoryFragment) {
    fragment.getViewModel().statusFlow.collect(ImageAnalysisUseCase(fragment, 2))
}

/*
 * Hands each stockFlow value to ImageAnalysisUseCase built with argument 4.
 */
package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.InventoryFragment

suspend fun observeStockFlow(fragment: InventoryFragment) {
    fragment.getViewModel().stockFlow.collect(ImageAnalysisUseCase(fragment, 4))
}
